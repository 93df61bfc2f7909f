package `in`.obrilor.next.ui.picker

// Default content type for bucket rows: none.
object AttachMediaViewAttachMediaSheetContentInvokeLambdaLambdaLambdaInlinedItemsDefaultClosure1x2x7x6x5x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
