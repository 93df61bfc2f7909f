/*
 * Places the custom pull-to-refresh indicator at the top center of the enclosing pull-to-refresh
 * box, passing it the current refreshing flag and the shared PullToRefreshState.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import `in`.obrilor.next.ui.components.CustomPullIndicator

internal class MissionLogRefreshIndicator(
    private val pullRefreshState: PullToRefreshState,
    private val isRefreshing: State<Boolean>
) {

    @Composable
    operator fun invoke(pullToRefreshBox: BoxScope) {
        // Modifier.align is only available inside BoxScope, which is why the modifier is built
        // within with(pullToRefreshBox).
        CustomPullIndicator(
            isRefreshing = isRefreshing.value,
            state = pullRefreshState,
            modifier = with(pullToRefreshBox) { Modifier.align(Alignment.TopCenter) }
        )
    }
}
