/*
 * HomeScreen gathers state from HomeViewModel and from two ReelTabViewModel instances keyed
 * "following" and "explore", then passes all of it to HomeScreenContent inside a Scaffold. Side
 * effects run alongside: they start or stop the tooltip timer, bounce the tooltip, switch tabs
 * when a video id comes back through the navigation back stack, and route deep links. The selected
 * tab index decides which reel model's playing flag is passed down. Deep links are followed only
 * while a non-empty token is present, and each handled link is cleared afterwards.
 */
package `in`.obrilor.next.ui.screens.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavController
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.model.enums.ShareType
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.utils.Utils
import `in`.obrilor.next.viewmodel.HomeViewModel
import `in`.obrilor.next.viewmodel.home.ReelTabViewModel

@Composable
fun HomeScreen(
    model: HomeViewModel = hiltViewModel<HomeViewModel>(),
    controller: NavController = rememberNavController(),
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
    // Utils is constructed only if HomeScreenContent reads the lazy value.
    val utilsLazy = lazy { Utils() }
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val tokenState = model.token.collectAsState()
    val token by tokenState
    val gift = model.gift.collectAsState()
    val myBasket = model.basket.collectAsState()
    val deepLink by model.deepLink.collectAsState()
    val shouldShowTooltipState = model.showTooltip.collectAsState()
    val shouldShowTooltip by shouldShowTooltipState
    val showAddedPointsDialog = model.showAddedPoints.collectAsState()
    val myPointsState = model.myPoints.collectAsState()
    val videoPosition = model.videoPointState.collectAsState()
    val showTooltipState = model.tooltipState.collectAsState()
    // The distinct keys give two separate ReelTabViewModel instances in the same store, so the two
    // tabs keep independent state.
    val followingReelModel = hiltViewModel<ReelTabViewModel>(key = "following")
    val exploreReelModel = hiltViewModel<ReelTabViewModel>(key = "explore")
    // Index 1 maps to exploreReelModel below, so the explore tab is selected at first.
    val selectedGateway = remember { mutableIntStateOf(1) }
    val density = LocalDensity.current
    val boxSize = remember { mutableStateOf(IntSize.Zero) }
    val isError = exploreReelModel.isError.collectAsState()
    val animatedAlpha = animateFloatAsState(targetValue = if (shouldShowTooltip) 1f else 0f, animationSpec = tween(500))
    val animOffset = remember { Animatable(0f) }
    val navState = controller.currentBackStackEntryAsState()
    // This is null when there is no back stack entry or no "selectedVideoId" was stored in its
    // savedStateHandle.
    val videoId = navState.value?.savedStateHandle?.get<String>("selectedVideoId")
    // Index 0 collects the following model's isPlaying and index 1 the explore model's; any other
    // index yields a remembered constant false.
    val isPlaying = when (selectedGateway.intValue) {
        0 -> followingReelModel.isPlaying.collectAsState()
        1 -> exploreReelModel.isPlaying.collectAsState()
        else -> remember { mutableStateOf(false) }
    }

    // ðŸ”¹ Tooltip control + auto video selection
    LaunchedEffect(token) {
        // The effect reruns on every token change, and both null and an empty string stop the
        // timer.
        if (token.isNullOrEmpty().not()) {
            model.startTooltipTimer()
        } else {
            model.stopTooltipTimer()
        }
    }
    LaunchedEffect(videoId) {
        if (videoId != null) {
            // A video id arriving while the following tab (0) is selected switches to index 1, so
            // the explore model's state is used. If explore is already selected, nothing changes.
            if (selectedGateway.intValue == 0) {
                selectedGateway.intValue = 1
            }
        }
    }

    // ðŸ”¹ Tooltip bounce effect
    LaunchedEffect(shouldShowTooltip) {
        if (shouldShowTooltip) {
            // With infiniteRepeatable, animateTo suspends until the effect is cancelled. It swings
            // the offset from 0 to -12 and back, taking 900 ms each way. When shouldShowTooltip
            // changes, the old loop is cancelled; a false value then stops the offset where it is.
            animOffset.animateTo(
                targetValue = -12f,
                animationSpec = infiniteRepeatable(
                    animation = tween(900, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse
                )
            )
        } else animOffset.stop()
    }

    // ðŸ”¹ Deep link handler
    LaunchedEffect(deepLink) {
        // A null link does nothing. The token is read here but is not an effect key, so only a
        // change of deepLink reruns this block.
        deepLink?.let { data ->
            if (token.isNullOrEmpty().not())
                when (data.linkType) {
                    ShareType.VIDEO -> {
                    }

                    ShareType.PRODUCT -> {
                        // Clearing after navigating means the next run of this effect sees no link
                        // and does not navigate again.
                        controller.navigate(NavScreens.SingleProduct.paramsWithArgs(data.id))
                        model.clearDeepLink()
                    }

                    ShareType.PROFILE -> {
                        // The link id is passed as the profile argument.
                        controller.navigate(
                            NavScreens.OtherProfileScreen.paramsWithArgs(
                                profile = data.id,
                                userId = ""
                            )
                        )
                        model.clearDeepLink()
                    }

                    ShareType.SHOP -> {
                        // The link id opens the shop screen with isBrand set to false.
                        controller.navigate(
                            NavScreens.ShopScreen.paramsWithArgs(
                                shopId = data.id,
                                isBrand = false
                            )
                        )
                        model.clearDeepLink()
                    }
                }
        }
    }

    // ðŸ”¹ UI
    Scaffold(
        content = { HomeScreenContent(
            colors,
            boxSize,
            exploreReelModel,
            density,
            tokenState,
            controller,
            isError,
            model,
            followingReelModel,
            selectedGateway,
            myBasket,
            values,
            videoId,
            shouldShowTooltipState,
            showTooltipState,
            animatedAlpha,
            context,
            utilsLazy,
            myPointsState,
            gift,
            showAddedPointsDialog,
            videoPosition,
            isPlaying
        )(it) }
    )

}
