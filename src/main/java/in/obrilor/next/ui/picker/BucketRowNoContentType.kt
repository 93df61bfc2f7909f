package `in`.obrilor.next.ui.picker

// Default content type for bucket rows: none.
object BucketRowNoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
