/*
 * Connects the color strings in availableColors to ProductColorSection, which works on Color
 * values. Strings that toColorOrNull cannot parse are left out of the swatches. An unparseable
 * validColor becomes Transparent, which marks no swatch as selected.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import `in`.obrilor.next.ui.model.toColorOrNull
import `in`.obrilor.next.viewmodel.SingleProductViewModel

internal class ProductColorItem(
    private val validColor: String,
    private val availableColors: State<List<String>>,
    private val viewModel: SingleProductViewModel,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        val detailColors =
            availableColors.value
                .mapNotNull { it.toColorOrNull() }
        val selectedDetailColor =
            validColor.toColorOrNull() ?: Color.Transparent

        // Keyed on the State object rather than its value, the lambda survives list changes and
        // still reads the latest list when tapped.
        val onSelectDetailColor =
            remember(availableColors, viewModel) {
                { selectedColor: Color ->
                    // Map the picked color back to its original key
                    val colorKey =
                        availableColors.value.firstOrNull { it.toColorOrNull() == selectedColor }
                    // If two strings parse to the same Color, the first wins; if none matches,
                    // null is passed.
                    viewModel.onColorSelected(colorKey)
                }
            }

        ProductColorSection(
            colors = detailColors,
            selectedColor = selectedDetailColor,
            onColorSelected = onSelectDetailColor,
        )
    }
}
