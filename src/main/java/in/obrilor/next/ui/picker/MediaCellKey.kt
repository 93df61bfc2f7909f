package `in`.obrilor.next.ui.picker

// Maps a cell index to the key of the media at that index.
class MediaCellKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The index must lie inside items.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
