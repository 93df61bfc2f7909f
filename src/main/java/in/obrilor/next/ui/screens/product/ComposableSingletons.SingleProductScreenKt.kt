/*
 * Keeps two composable lambdas as single shared values: one renders ShippingSection as a lazy list
 * item, the other renders a white close icon.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsSingleProductScreen {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit =
        {
            ShippingSection()
        }

    /**
     * It takes no receiver, so it fits any plain composable slot, such as an icon parameter.
     */
    internal val lambda_2: @Composable () -> Unit =
        {
            Icon(
                Icons.Default.Close,
                "Close",
                tint = Color.White
            )
        }
}
