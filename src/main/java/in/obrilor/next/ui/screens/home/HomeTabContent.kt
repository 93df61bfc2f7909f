/*
 * Renders the reel feed for one pager page. Index 0 shows the following feed and index 1 the
 * explore feed, which is also given its tab number and a preselected video id. Both feeds report
 * finishing to the same point-circle counter on HomeViewModel. Each feed is told it is visible
 * only while the shared selectedTabState holds its own index.
 */
package `in`.obrilor.next.ui.screens.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import `in`.obrilor.next.viewmodel.HomeViewModel
import `in`.obrilor.next.viewmodel.home.ReelTabViewModel

internal class HomeTabContent(
    private val innerPadding: PaddingValues,
    private val viewModel: HomeViewModel,
    private val followingVm: ReelTabViewModel,
    private val navController: NavController,
    private val selectedVideoId: String?,
    private val exploreVm: ReelTabViewModel,
    private val selectedTabState: MutableIntState
) {

    @Composable
    operator fun invoke(index: Int) {
        // Any index other than 0 or 1 composes nothing.
        when (index) {
            0 -> {
                // Remembered per viewModel, so ReelTab keeps the same callback instance across
                // recompositions until the view model changes.
                val addPointCircle: () -> Unit = remember(viewModel) { { viewModel.addPointCircle() } }
                ReelTab(
                    innerPadding = innerPadding,
                    onFinish = addPointCircle,
                    viewModel = followingVm,
                    isVisible = selectedTabState.intValue == 0,
                    navController = navController
                )
            }
            1 -> {
                val addPointCircle: () -> Unit = remember(viewModel) { { viewModel.addPointCircle() } }
                // Only this branch passes tab and selectedVideoId. The following feed relies on
                // ReelTab's own values for them.
                ReelTab(
                    innerPadding = innerPadding,
                    tab = 1,
                    selectedVideoId = selectedVideoId,
                    onFinish = addPointCircle,
                    viewModel = exploreVm,
                    isVisible = selectedTabState.intValue == 1,
                    navController = navController
                )
            }
        }
    }
}
