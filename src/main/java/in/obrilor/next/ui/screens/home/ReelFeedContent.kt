/*
 * Renders one of three states inside a pull-to-refresh box: a loading indicator while
 * isLoadingState is true, a suggestions carousel when tab 0 has no videos, and otherwise a
 * ReelFeed pager. All inputs are fixed at construction, and the composable invoke operator lets a
 * caller use an instance like a composable function with the BoxScope. The State objects are read
 * inside invoke, so a change to any of them recomposes this content. User actions from the feed go
 * through remembered lambdas to the view model's reel player, the NavController, or
 * handleOptionClicked. Actions that need a login send the user to the login route when there is no
 * token.
 */
package `in`.obrilor.next.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideoItemResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.Carousel
import `in`.obrilor.next.ui.components.CustomLoading
import `in`.obrilor.next.ui.model.enums.ReelOptionsEnum
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.home.ReelTabViewModel

/**
 * Content of the reels pull-to-refresh box: a loader, the empty-feed suggestions, or the reel feed.
 */
internal class ReelFeedContent(
    private val videosList: List<VideoItemResponse>,
    private val tab: Int,
    private val innerPadding: PaddingValues,
    private val pagerState: PagerState,
    private val viewModel: ReelTabViewModel,
    private val playerView: PlayerView,
    private val currentReel: VideoItemResponse?,
    private val tokenState: State<String?>,
    private val navController: NavController,
    private val player: ExoPlayer,
    private val handleOptionClicked: (VideoItemResponse, ReelOptionsEnum) -> Unit,
    private val isLoadingState: MutableState<Boolean>,
    private val colors: AppColors,
    private val productState: State<SingleProductResponse?>,
    private val userState: State<UserInfo>,
    private val currentItemIdState: State<String?>,
    private val hasFirstFrameState: State<Boolean>,
    private val playerErrorState: MutableState<Boolean>,
    private val isMutedState: State<Boolean>,
) {
    @Composable
    operator fun invoke(pullToRefreshBox: BoxScope) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Loading takes precedence: while isLoadingState is true, neither the empty message
            // nor the feed is composed, whatever videosList holds.
            if (isLoadingState.value) {
                CustomLoading()
            } else {
                // The suggestions view shows only when the list is empty on tab 0. An empty list
                // on any other tab falls through to ReelFeed with an empty reels list.
                if (videosList.isEmpty() && tab == 0) {
                    // Bottom padding from innerPadding keeps the centred column clear of the area
                    // the outer scaffold reserves at the bottom.
                    Column(
                        modifier = Modifier
                            .padding(bottom = innerPadding.calculateBottomPadding())
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The message uses the theme text colour at 70% alpha and forces
                        // right-to-left text direction.
                        Text(
                            text = stringResource(R.string.follow_page_suggestions),
                            style = TextStyle(
                                color = colors.text.copy(alpha = 0.7F),
                                fontSize = 15.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = vazirmatn,
                                textDirection = TextDirection.Rtl
                            ),
                        )
                        Spacer(modifier = Modifier.height(40.dp))
                        // The carousel gets a fixed five-item list of labels, not data from
                        // videosList or the view model.
                        val items =
                            listOf("One", "Two", "Three", "Four", "Five")
                        Carousel(
                            items = items,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                } else {
                    // Each state value is read once here and passed down as a plain value, so
                    // ReelFeed gets snapshots and this block recomposes when any of them changes.
                    // isLoggedIn is true only for a non-null, non-empty token, so both null and ""
                    // count as logged out.
                    val product = productState.value
                    val isLoggedIn = !tokenState.value.isNullOrEmpty()
                    val currentUserId = userState.value.id
                    val currentId = currentItemIdState.value
                    val hasFrame = hasFirstFrameState.value
                    val error = playerErrorState.value
                    val isMuted = isMutedState.value

                    // Each callback is wrapped in remember with keys, so ReelFeed gets the same
                    // lambda instance across recompositions until a key changes. Lambdas that read
                    // currentReel are keyed on it, so they act on the reel that was current when
                    // they were last rebuilt.
                    ReelFeed(
                        pagerState = pagerState,
                        reels = videosList,
                        getProduct = remember(viewModel) { { productId: String -> viewModel.getProduct(productId) } },
                        innerPadding = innerPadding,
                        product = product,
                        isLoggedIn = isLoggedIn,
                        currentUserId = currentUserId,
                        currentId = currentId,
                        hasFirstFrame = hasFrame,
                        playerView = playerView,
                        playerError = error,
                        isMuted = isMuted,
                        toggleMute = remember(viewModel) { { viewModel.toggleMute() } },
                        onRetry = remember(currentReel, viewModel) {
                            {
                                // Retry reloads the current reel's URL into the player and then
                                // clears the error flag. If currentReel or its url is null, only
                                // the flag is cleared, so the error state goes away without new
                                // media being loaded.
                                currentReel?.url?.let { viewModel.reelPlayer.setAdMediaItemToPlayer(it) }
                                playerErrorState.value = false
                            }
                        },
                        openEditModal = remember(viewModel, currentReel) {
                            {
                                // A null caption or null tags become empty values through orEmpty,
                                // so the edit modal opens blank when no reel is current.
                                viewModel.prepareEditModal(
                                    currentReel?.caption.orEmpty(),
                                    currentReel?.tags.orEmpty()
                                )
                            }
                        },
                        navigateToProduct = remember(tokenState, navController) {
                            { productId: String ->
                                if (!tokenState.value.isNullOrEmpty()) {
                                    // The token is read from tokenState at click time rather than
                                    // from the captured isLoggedIn value, so the lambda sees the
                                    // latest token even though it is remembered only on tokenState
                                    // and navController.
                                    navController.navigate(NavScreens.SingleProduct.paramsWithArgs(productId))
                                } else {
                                    navController.navigate(NavScreens.Login.route)
                                }

                            }
                        },
                        onPlayPauseClicked = remember(player, viewModel) {
                            {
                                // Play and pause are chosen from the ExoPlayer's isPlaying at the
                                // moment of the click, but both actions go through the view
                                // model's reelPlayer rather than calling the player directly.
                                if (player.isPlaying) viewModel.reelPlayer.pausePlayer()
                                else viewModel.reelPlayer.resumePlayer()
                            }
                        },
                        navigateToProfile = remember(navController, currentReel) {
                            { isMe: Boolean ->
                                if (isMe) navController.navigate(NavScreens.Profile.route)
                                else {
                                    // For another user's profile, the id comes from currentReel
                                    // rather than from the callback argument. When that id is null
                                    // the click does nothing, and the second argument to
                                    // paramsWithArgs is always an empty string.
                                    val userId = currentReel?.userInfo?.id
                                    if (userId != null) {
                                        navController.navigate(
                                            NavScreens.OtherProfileScreen.paramsWithArgs(
                                                userId,
                                                ""
                                            )
                                        )
                                    }
                                }
                            }
                        },
                        setReelSpeed = remember(viewModel) {
                            { speed: Float ->
                                viewModel.reelPlayer.setPlaybackSpeed(speed)
                            }
                        },
                        onOptionClicked = remember(tokenState, navController, handleOptionClicked) {
                            { video: VideoItemResponse, option: ReelOptionsEnum ->
                                if (!tokenState.value.isNullOrEmpty()) {
                                    // Options need a token: with one, the reel and option are
                                    // handed to handleOptionClicked. Without one, the user is sent
                                    // to login and the chosen option is dropped.
                                    handleOptionClicked(video, option)
                                } else {
                                    navController.navigate(NavScreens.Login.route)
                                }

                            }
                        },
                    )
                }
            }
        }
    }
}
