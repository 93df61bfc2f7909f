package `in`.obrilor.next.ui.picker

class GalleryPickerViewGalleryPickerViewInvokeLambdaLambdaInlinedItemsDefaultClosure8x1x5x1x2x4x3x2(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
