/*
 * Holds a reusable composable tab indicator that draws a 2 dp dark gray underline under the tab
 * whose index is passed in.
 */
package `in`.obrilor.next.ui.screens.profile.order

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {

    /**
     * The Int argument indexes tabPositions directly, so it must lie within 0 until
     * tabPositions.size or the lookup throws.
     */
    val `lambda-1`: @Composable (List<TabPosition>, Int) -> Unit =
        { tabPositions, pagerState ->
            TabRowDefaults.SecondaryIndicator(
                modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[pagerState]) },
                height = 2.dp,
                color = Color.DarkGray,
            )
        }
}
