package `in`.obrilor.next.ui.picker

class GalleryPickerViewGalleryPickerViewInvokeLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure8x15x8x7x6x2(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
