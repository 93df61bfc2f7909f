/*
 * Keeps one composable lambda that runs inside a lazy list item and draws a 50 dp empty gap.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Holding the lambda in an object means it is created once and the same instance is reused.
 */
internal object ComposableSingletonsMissionScreen {
    /** Bottom spacer item for the mission list. */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(50.dp))
    }
}
