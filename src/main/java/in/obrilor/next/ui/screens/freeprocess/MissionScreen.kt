/*
 * Builds the missions screen from MissionViewModel state. On first composition it loads points and
 * missions, then listens for snackbar events. The Scaffold holds a header with back navigation, a
 * product bar shown once loading is done, and a custom snackbar that also gets the NavController.
 * The pull-to-refresh body shows a loader, an error with retry, or a lazy list. The list holds the
 * points summary, a title banner, three mission sections fed by grouping missions by category, and
 * a closing note.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.example.netwokmodule.model.MissionCategory
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.CustomLoading
import `in`.obrilor.next.ui.components.VerticalAnimationVisibility
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.freeprocess.MissionViewModel

/** Points summary and the create / share / interaction missions that earn them. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MissionScreen(navController: NavController, viewModel: MissionViewModel = hiltViewModel()) {
    val colors = LocalAppColors.current
    val isLoading = viewModel.isLoading.collectAsState()
    val isRefreshing = viewModel.isRefreshing.collectAsState()
    val isError = viewModel.isError.collectAsState()
    val errorMessage = viewModel.errorMessage.collectAsState()
    val myPoints = viewModel.myPoints.collectAsState()
    val missions = viewModel.missions.collectAsState()
    val missionTitle = viewModel.missionTitle.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val pullRefreshState = rememberPullToRefreshState()

    // collect does not return while the effect is active, so both loads are started before it. The
    // effect runs once because it is keyed on Unit.
    LaunchedEffect(Unit) {
        viewModel.getPoints()
        viewModel.getMissions()
        viewModel.showSnackBar.collect(MissionSnackbarCollector(snackbarHostState))
    }
    Scaffold(
        topBar = {
            CustomHeader(Modifier.statusBarsPadding(), title = stringResource(R.string.mession_screen_title), onBackClick = { navController.popBackStack() })
        },
        bottomBar = { VerticalAnimationVisibility(!isLoading.value, { MissionBuyProductBar(colors, navController)(this) }) },
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = { MissionSnackbar(navController, snackbarHostState)(it) }) }
    ) { paddingValues ->
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = viewModel::refreshScreen,
            modifier = Modifier.fillMaxSize().background(colors.background).padding(paddingValues),
            state = pullRefreshState,
            indicator = { MissionRefreshIndicator(pullRefreshState, isRefreshing)(this) }
        ) {
            // Checks go in order, so loading wins over an error, and the list appears only when
            // neither is set.
            when {
                isLoading.value -> CustomLoading(modifier = Modifier.align(Alignment.Center))
                isError.value -> Column(
                    Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // Falls back to a fixed message when the view model gives none.
                    Text(
                        errorMessage.value ?: "مشکلی در بارگذاری اطلاعات به وجود اومده!",
                        style = TextStyle(color = colors.stroke, fontSize = 14.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
                    )
                    CustomButton(text = "تلاش مجدد", onClick = { viewModel.getMissions() })
                }
                else -> {
                    // Missing categories simply have no entry. Missions [create, share, create]
                    // give create→2 and share→1, so the interaction section gets an empty list
                    // from orEmpty.
                    val byCategory = missions.value.missionsRo.groupBy { it.category }
                    // Each block below is one lazy item, so a whole section with all its cards is
                    // composed at once.
                    LazyColumn(
                        Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(8.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        item {
                            // The points summary sits in an elevated card on the screen background
                            // colour.
                            Card(
                                shape = RoundedCornerShape(10.dp),
                                colors = CardDefaults.cardColors(containerColor = colors.background),
                                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                            ) { MissionPointsSummary(viewModel, myPoints)(this) }
                        }
                        // The banner receives the missionTitle State and reads it itself.
                        item { MissionTitleBanner(colors, missionTitle)(this) }
                        // The create and interaction sections take the view model as well as the
                        // NavController; the share section takes only the NavController.
                        item {
                            CreateVideoMissionSection(
                                byCategory[MissionCategory.CREATE_VIDEO].orEmpty(), viewModel, navController
                            )(this)
                        }
                        item {
                            ShareVideoMissionSection(byCategory[MissionCategory.SHARE_VIDEO].orEmpty(), navController)(this)
                        }
                        item {
                            InteractionMissionSection(
                                byCategory[MissionCategory.INTERACTION_VIDEO].orEmpty(), viewModel, navController
                            )(this)
                        }
                        // Shows the closing note at the end of the list.
                        item { MissionImportantNote(colors)(this) }
                    }
                }
            }
        }
    }
}
