package `in`.obrilor.next.ui.picker

// Maps a cell index to the content type of the media at that index.
class MediaCellContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * The index must lie inside items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
