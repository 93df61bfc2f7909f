package `in`.obrilor.next.ui.screens.product

internal class ProductComponentsProductSizeSectionClosure3x1x1x1x1x1(
    private val onSizeSelected: (String) -> Unit,
    private val size: String
) : () -> Unit {
    override fun invoke() {
        onSizeSelected(size)
    }
}
