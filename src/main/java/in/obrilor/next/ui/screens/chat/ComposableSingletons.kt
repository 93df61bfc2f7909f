/*
 * Holds one composable lambda that draws a 2 dp dark gray secondary indicator under the tab at the
 * given index, and the file-level opt-in allows the experimental Material 3 tab APIs it uses.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package `in`.obrilor.next.ui.screens.chat

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The lambda reads tabPositions[index] directly, so index must lie in 0 until tabPositions.size;
 * with three tabs, index 2 offsets the indicator to the third tab's position and width.
 */
internal object ComposableSingletonsNotificationScreen {
    // Tab indicator for the notification screen's tab row
    internal val lambda_1: @Composable (List<TabPosition>, Int) -> Unit = { tabPositions, index ->
        TabRowDefaults.SecondaryIndicator(
            modifier    = Modifier.tabIndicatorOffset(tabPositions[index]),
            height      = 2.dp,
            color       = Color.DarkGray
        )
    }
}
