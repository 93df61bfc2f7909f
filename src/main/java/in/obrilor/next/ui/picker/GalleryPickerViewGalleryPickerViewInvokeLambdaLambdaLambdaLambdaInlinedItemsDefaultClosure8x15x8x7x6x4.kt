package `in`.obrilor.next.ui.picker

class GalleryPickerViewGalleryPickerViewInvokeLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure8x15x8x7x6x4(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
