package `in`.obrilor.next.ui.picker

object GalleryPickerViewGalleryPickerViewInvokeLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure8x15x8x7x6x1 : (Any?) -> Void? {
    public override fun invoke(it: Any?): Void? = null
}
