package `in`.obrilor.next.ui.picker

// Maps a row index to the content type of the bucket at that index.
class BucketRowContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
