package `in`.obrilor.next.ui.picker

// Default content type for media cells: none.
object MediaCellNoContentType : (Any?) -> Any? {
    /**
     * Returns null for every item, so all cells share one content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
