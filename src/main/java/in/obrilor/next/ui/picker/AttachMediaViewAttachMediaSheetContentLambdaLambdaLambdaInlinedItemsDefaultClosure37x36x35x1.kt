package `in`.obrilor.next.ui.picker

// Default content type for media cells: none.
object AttachMediaViewAttachMediaSheetContentLambdaLambdaLambdaInlinedItemsDefaultClosure37x36x35x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
