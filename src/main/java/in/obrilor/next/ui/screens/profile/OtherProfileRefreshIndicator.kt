/*
 * Draws the profile screen's pull-to-refresh indicator, pinned to the top centre of the refresh
 * box.
 */
package `in`.obrilor.next.ui.screens.profile

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import `in`.obrilor.next.ui.components.CustomPullIndicator

internal class OtherProfileRefreshIndicator(
    private val pullRefreshState: PullToRefreshState,
    private val isLoadingDelegate: State<Boolean>,
) {
    @Composable
    operator fun invoke(
        pullToRefreshBox: BoxScope,
    ) {
        // Modifier.align is only reachable inside a BoxScope, so with() enters the passed scope to
        // build it. The spinner follows the loading state read at each recomposition.
        CustomPullIndicator(
            isRefreshing = isLoadingDelegate.value,
            state = pullRefreshState,
            modifier = with(pullToRefreshBox) { Modifier.align(Alignment.TopCenter) },
        )
    }
}
