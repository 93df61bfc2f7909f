/*
 * Hosts ReelTab full-screen over one user's videos, with a back button laid on top. The
 * ReelTabViewModel is given the user id before the feed uses it.
 */
package `in`.obrilor.next.ui.screens.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import `in`.obrilor.next.R
import `in`.obrilor.next.viewmodel.home.ReelTabViewModel
import androidx.compose.foundation.layout.PaddingValues

/**
 * A single user's reels, opened from a profile's post grid at [videoId]: the reel feed
 * of [ReelTab] (tab 1) over the user's videos.
 */
@Composable
fun VideoScreen(
    videoId: String,
    userId: String,
    refId: String?,
    freeProcessId: String?,
    navController: NavController
) {
    // The key gives each userId its own ViewModel instance, so this feed does not share state with
    // other ReelTab feeds in the same store owner.
    val viewModel = hiltViewModel<ReelTabViewModel>(key = "video_$userId")
    // remember runs setUserId in the first composition and again only when userId changes, not on
    // every recomposition.
    remember(userId) { viewModel.setUserId(userId) }

    Box(modifier = Modifier.fillMaxSize()) {
        // Empty refId or freeProcessId route arguments become null before they reach ReelTab.
        ReelTab(
            innerPadding = PaddingValues(0.dp),
            tab = 1,
            selectedVideoId = videoId,
            refId = refId?.ifEmpty { null },
            freeProcessId = freeProcessId?.ifEmpty { null },
            onFinish = {},
            viewModel = viewModel,
            isVisible = true,
            navController = navController
        )
        // Declared after ReelTab so it draws above the video, and statusBarsPadding keeps it below
        // the status bar.
        IconButton(
            onClick = { navController.popBackStack() },
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(8.dp)
        ) {
            Icon(painter = painterResource(R.drawable.ic_back), contentDescription = "back", tint = Color.White)
        }
    }
}
