/*
 * Click handler object that calls onSizeSelected with the one size it was built for.
 */
package `in`.obrilor.next.ui.screens.product

internal class SizeChipClick(
    private val onSizeSelected: (String) -> Unit,
    private val size: String
) : () -> Unit {
    override fun invoke() {
        onSizeSelected(size)
    }
}
