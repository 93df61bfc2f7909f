package `in`.obrilor.next.ui.picker

// Maps a row index to the key of the bucket at that index.
class BucketRowKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
