/*
 * Renders the mission log inside a pull-to-refresh box. The refresh flag comes from isRefreshing,
 * and a pull calls refreshScreen on the view model. Both the indicator and the body are drawn by
 * helper classes built here and invoked with the box's scope.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.example.netwokmodule.model.Output.MissionLog
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.utils.Utils
import `in`.obrilor.next.viewmodel.freeprocess.MissionLogViewModel

/** Scaffold content of MissionLogScreen: the pull-to-refresh log list. */
@OptIn(ExperimentalMaterial3Api::class)
internal class MissionLogContent(
    private val colors: AppColors,
    private val viewModel: MissionLogViewModel,
    private val pullToRefreshState: PullToRefreshState,
    private val isRefreshing: State<Boolean>,
    private val missionLog: State<List<MissionLog>>,
    private val utils: Lazy<Utils>,
    private val isError: State<Boolean>,
    private val isLoading: State<Boolean>,
) {
    /**
     * The Scaffold padding is handed to the body instead of padding the box. That way the
     * background fills the whole screen while the body's content can stay clear of the bars.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = viewModel::refreshScreen,
            modifier = Modifier.fillMaxSize().background(colors.background),
            state = pullToRefreshState,
            indicator = { MissionLogRefreshIndicator(pullToRefreshState, isRefreshing)(this) },
        ) {
            // utils stays Lazy and is passed on unopened, so it is only created if the body reads
            // it.
            MissionLogBody(paddingValues, missionLog, colors, utils, isError, viewModel, isLoading)(this)
        }
    }
}
