/*
 * Builds the video picker for a product. It collects the view model's video, selection,
 * share-sheet and user-list states, passes productId to the view model whenever it changes, and
 * listens for snackbar events. The Scaffold hands its bottom bar, snackbar and content to helper
 * classes as State objects rather than values, so each helper reads only what it draws.
 * SelectVideoCaptionRow shows one video's radio button and caption, and selection is held in the
 * view model.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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
import com.example.netwokmodule.model.Output.VideoItemResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel

/**
 * Pick one of the videos of a product to re-produce it, or (when [isShare]) one video to share with a friend.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectVideoScreen(
    productId: String?,
    isShare: Boolean?,
    navController: NavController,
    viewModel: SelectVideoViewModel = hiltViewModel(),
) {
    val colors = LocalAppColors.current
    val isLoading = viewModel.isLoading.collectAsState()
    val videos = viewModel.videos.collectAsState()
    val videosLoading = viewModel.videosLoading.collectAsState()
    val videosError = viewModel.videosError.collectAsState()
    val selectedVideo = viewModel.selectedVideo.collectAsState()
    val shareModal = viewModel.shareModal.collectAsState()
    val user = viewModel.user.collectAsState()
    val followingUsers = viewModel.followingUsers.collectAsState()
    val users = viewModel.users.collectAsState()
    val usersLoading = viewModel.usersLoading.collectAsState()
    val followingsLoading = viewModel.followingsLoading.collectAsState()
    val usersError = viewModel.usersError.collectAsState()
    val followingsError = viewModel.followingsError.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // The sheet opens straight to full height, with no half-expanded stop.
    val shareSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on productId, so a new id calls setProduct again. A null id is passed through as is.
    LaunchedEffect(productId) { viewModel.setProduct(productId) }
    // Collects snackbar events for as long as the screen stays composed.
    LaunchedEffect(Unit) { viewModel.showSnackBar.collect(SelectVideoSnackbarCollector(snackbarHostState)) }

    Scaffold(
        topBar = {
            CustomHeader(Modifier.statusBarsPadding(), title = stringResource(R.string.select_video), onBackClick = { navController.popBackStack() })
        },
        bottomBar = { SelectVideoBottomBar(isLoading, colors, isShare, viewModel, navController, productId, selectedVideo)() },
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = { SelectVideoSnackbar(snackbarHostState)(it) }) },
        content = { SelectVideoContent(
            colors, shareSheetState, viewModel, isShare, videos, videosLoading, videosError, selectedVideo, shareModal, user,
            followingUsers, users, usersLoading, followingsLoading, usersError, followingsError
        )(it) }
    )
}

/** Selection mark and caption under a video cover. */
internal class SelectVideoCaptionRow(
    private val data: VideoItemResponse,
    private val colors: AppColors,
    private val viewModel: SelectVideoViewModel,
    private val selectedVideo: State<VideoItemResponse?>,
) {
    @Composable
    operator fun invoke() {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selection compares ids rather than objects, so a new copy of the same video from a
            // reload still shows as selected. Tapping stores the video in the view model.
            RadioButton(
                selected = selectedVideo.value?.id == data.id,
                onClick = { viewModel.selectVideo(data) },
                colors = RadioButtonDefaults.colors(selectedColor = colors.blue, unselectedColor = colors.stroke)
            )
            // The weight gives the caption the width left after the radio button, and maxLines = 1
            // keeps long captions to one line.
            Text(
                data.caption,
                Modifier.weight(1f),
                maxLines = 1,
                style = TextStyle(color = colors.textGray, fontSize = 11.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
            )
        }
    }
}
