/*
 * Draws a full-width submit-review button with fixed horizontal and vertical padding and forwards
 * clicks to the supplied callback. The ColumnScope parameter is not used.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import `in`.obrilor.next.ui.components.CustomButton

internal class ReviewSubmitButton(
    private val onSubmitReviewClick: () -> Unit
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val modifier = Modifier.fillMaxWidth()
        val modifierWithPadding = modifier.padding(horizontal = 8.dp, vertical = 12.dp)

        CustomButton(
            modifier = modifierWithPadding,
            text = "\u062b\u0628\u062a \u0646\u0638\u0631",
            onClick = { onSubmitReviewClick() }
        )
    }
}
