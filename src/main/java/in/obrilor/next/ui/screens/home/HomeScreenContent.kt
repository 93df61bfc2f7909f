/*
 * Draws the home screen: when the load-failure flag is set, a centered message with a retry
 * button; otherwise, a tab layout with a basket icon. Once the explore feed has finished loading
 * without error, it also draws a 60 dp floating circle and, optionally, a tooltip bubble next to
 * it. The circle's position lives in two remembered float states, anchorX and anchorY. The
 * placement effect and the drag pointer handler receive these states, and the circle's offset and
 * the tooltip coordinates are read from them. The container size is captured by
 * onGloballyPositioned and shared with the clamping, the placement effect and the drag handler.
 * Every screen input arrives as a State holder and is read via .value inside composition, so
 * changes to it recompose the affected parts.
 */
package `in`.obrilor.next.ui.screens.home

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.layout.ContentScale
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.example.netwokmodule.model.Output.BasketResponse
import com.example.netwokmodule.model.Output.FreeProcessItemResponse
import com.example.netwokmodule.model.Output.PointResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomTabLayoutWithIcon
import `in`.obrilor.next.ui.model.enums.CircleType
import `in`.obrilor.next.ui.model.enums.TooltipPosition
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.utils.Utils
import `in`.obrilor.next.viewmodel.HomeViewModel
import `in`.obrilor.next.viewmodel.home.ReelTabViewModel
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceIn
import kotlin.collections.firstOrNull

/**
 * Main content for the Home Screen, containing tab layout, floating gift button,
 * drag handling, overlays, and error display.
 */
internal class HomeScreenContent(
    private val colors: AppColors,
    private val containerSize: MutableState<IntSize>,
    private val exploreVm: ReelTabViewModel,
    private val density: Density,
    private val token: State<String?>,
    private val navController: NavController,
    private val isError: State<Boolean>,
    private val viewModel: HomeViewModel,
    private val followingVm: ReelTabViewModel,
    private val selectedTab: MutableIntState,
    private val basket: State<BasketResponse>,
    private val innerPadding: PaddingValues,
    private val selectedVideoId: String?,
    private val showTooltip: State<Boolean>,
    private val tooltipState: State<CircleType>,
    private val tooltipAlpha: State<Float>,
    private val context: Context,
    private val utils: Lazy<Utils>,
    private val myPoints: State<PointResponse>,
    private val gift: State<FreeProcessItemResponse?>,
    private val showAddedPoints: State<Boolean>,
    private val videoPointState: State<String>,
    private val isVideoPlaying: State<Boolean>
) {
    /**
     * Renders the whole screen. paddingValues pads only the tab layout, while innerPadding
     * supplies the bottom inset that keeps the circle out of the bottom bar area.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reports the measured pixel size of the full-screen box into containerSize on every
        // layout pass. The circle clamp, the tooltip side choice and the placement and drag keys
        // all depend on this value, which stays at whatever it was initialised to until the first
        // layout.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background)
                .onGloballyPositioned { coordinates ->
                    containerSize.value = coordinates.size
                }, contentAlignment = Alignment.TopStart
        ) {

            // An error replaces the tab layout entirely, and the floating circle below is also
            // suppressed by the same flag.
            if (isError.value) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    Text(
                        "مشکلی در بارگذاری اطلاعات به وجود اومده!", style = TextStyle(color = colors.stroke, fontSize = 14.sp, fontWeight = FontWeight(400), fontFamily = vazirmatn,textDirection = TextDirection.Rtl)
                    )
                    // The retry button always reloads the explore feed (index 1), because the
                    // circle's visibility waits on exploreVm.isLoading. What else is reloaded
                    // depends on the selected tab.
                    CustomButton(text = "تلاش مجدد") {
                        // When tab 1 is selected, retry also refreshes the user info and the
                        // free-process data shown inside the circle.
                        if (selectedTab.intValue == 1) {
                            exploreVm.reloadFeed(1)
                            viewModel.loadUserInfo()
                            viewModel.getFreeProcess()
                        } else {
                            // On any other tab, the following feed (index 0) and the explore feed
                            // are reloaded, but the user info is not.
                            followingVm.reloadFeed(0)
                            exploreVm.reloadFeed(1)
                        }
                    }
                }

            } else {
                // The remembered onTabSelected lambda keeps the same instance across
                // recompositions, so the tab layout does not see a new callback each time.
                // Selection is written straight into the shared selectedTab state.
                CustomTabLayoutWithIcon(
                    modifier = Modifier
                        .padding(paddingValues)
                        .padding(horizontal = 16.dp),
                    icon = { HomeBasketIcon(token, navController, basket)() },
                    selectedIndex = selectedTab.intValue,
                    onTabSelected = remember { { index -> selectedTab.intValue = index } },
                    content = { HomeTabContent(innerPadding, viewModel, followingVm, navController, selectedVideoId, exploreVm, selectedTab)(it) }
                )
            }



            // Floating circle, shown once loaded without error
            if (!exploreVm.isLoading.value && !isError.value) {
                // The circle size is converted to pixels once per composition. It is used for
                // centering, clamping and drag bounds, which all work in pixels.
                val circleSizePx = with(density) { 60.dp.toPx() }
                val bottomPadding = with(LocalDensity.current) { innerPadding.calculateBottomPadding().toPx() }
                // The anchor states hold the circle's top-left corner in container pixels. They
                // are remembered so that a drag position survives recomposition.
                var anchorX = remember { mutableFloatStateOf(0f) }
                var anchorY = remember { mutableFloatStateOf(0f) }
                val adjustedSize = containerSize
                // The placement object is rebuilt only when the pixel size or the density changes.
                // It is passed to LaunchedEffect as the effect body, so the effect restarts
                // whenever the container size changes or a new placement instance is created.
                val placement = remember(circleSizePx, density) {
                    FloatingCirclePlacement(
                        circleSizePx,
                        density,
                        containerSize,
                        anchorX,
                        anchorY
                    )
                }
                LaunchedEffect(containerSize.value, placement)
                // The tooltip is composed only while showTooltip is true. Its measured size is
                // remembered so it can feed back into the side choice on the next recomposition.
                if (showTooltip.value) {
                    // Both dimensions start at 0, so the first frame picks a side as if the bubble
                    // had no size. After onGloballyPositioned writes the real size, the state
                    // change recomposes the bubble and the side is chosen again.
                    var tooltipWidth = remember { mutableStateOf(0) }
                    var tooltipHeight = remember { mutableStateOf(0) }
                    val circleCenterX = anchorX.floatValue + circleSizePx / 2
                    val circleCenterY = anchorY.floatValue + circleSizePx / 2
                    // Sides are tested in order: Left, Right, Below, then Above by default.
                    // Example: with a width of 1080, anchorX at 900, a 165 px circle and a 400 px
                    // bubble, the center is 982.5. Because 1080 - 982.5 = 97.5 is less than 200,
                    // Left wins.
                    val position = when {
                        // Half the bubble width uses integer division, so an odd width such as 401
                        // gives 200.
                        containerSize.value.width - circleCenterX < tooltipWidth.value / 2 -> TooltipPosition.Left
                        circleCenterX < tooltipWidth.value / 2 -> TooltipPosition.Right
                        // When there is less than the bubble height plus 40 px above the circle's
                        // center, the bubble goes below the circle instead of above it.
                        circleCenterY < tooltipHeight.value + 40 -> TooltipPosition.Below
                        else -> TooltipPosition.Above
                    }
                    // Each branch leaves a 12 px gap between the bubble and the circle edge.
                    // Continuing the Left example, x = 982.5 - 400 - 82.5 - 12 = 488, and y
                    // centers the bubble vertically on the circle.
                    val (xPos, yPos) = when (position) {
                        TooltipPosition.Above -> {
                            val x = circleCenterX - (tooltipWidth.value / 2)
                            val y = anchorY.floatValue - tooltipHeight.value - 12
                            x to y
                        }

                        TooltipPosition.Left -> {
                            val x = circleCenterX - (tooltipWidth.value) - (circleSizePx / 2) - 12
                            val y = circleCenterY - (tooltipHeight.value / 2)
                            x to y
                        }

                        TooltipPosition.Right -> {
                            val x = circleCenterX + (circleSizePx / 2) + 12
                            val y = circleCenterY - (tooltipHeight.value / 2)
                            x to y
                        }

                        // Below places the bubble's top 12 px under the circle's bottom edge,
                        // horizontally centered on the circle.
                        TooltipPosition.Below -> {
                            val x = circleCenterX - (tooltipWidth.value / 2)
                            val y = anchorY.floatValue + circleSizePx + 12
                            x to y
                        }
                    }
                    // These are the computed coordinates copied as they are. They are captured by
                    // the offset lambda below.
                    val animatedXPos = xPos
                    val animatedYPos = yPos
                    var alpha = remember { Animatable(0f) }
                    // The bounce animation object is remembered per Animatable and passed as the
                    // effect body. Keying the effect on position restarts it whenever the bubble
                    // switches sides.
                    LaunchedEffect(position, remember(alpha) { TooltipBounceAnimation(alpha) })
                    // The bubble's fade comes from tooltipAlpha, which is supplied by the caller
                    // and not by the local Animatable.
                    TooltipBubble(
                        tooltipState.value.text,
                        position,
                        Modifier
                            .onGloballyPositioned {
                                // Writing the measured size back into state is what triggers the
                                // second placement pass described above.
                                tooltipWidth.value = it.size.width
                                tooltipHeight.value = it.size.height
                            }
                            .offset {
                                IntOffset(
                                    x = animatedXPos.toInt(), y = animatedYPos.toInt()
                                )
                            }
                            .alpha(tooltipAlpha.value)
                            // Ensures the tooltip is on top of other elements
                            .zIndex(2f)
                    )

                }
                // The draggable circle
                Box(
                    modifier = Modifier
                        .offset {
                            // coerceAtLeast(0f) keeps the upper bound from going negative when the
                            // container is smaller than the circle. Without it, coerceIn would be
                            // given an empty range and throw. Example: 1080 - 165 = 915.
                            val maxX = (containerSize.value.width - circleSizePx).coerceAtLeast(0f)
                            val maxY = (containerSize.value.height - circleSizePx - bottomPadding).coerceAtLeast(0f)

                            // Clamping is applied at layout time, inside the offset lambda. An
                            // anchor of 1000 is drawn at 915, but the stored anchor value itself
                            // is not changed here.
                            val clampedX = anchorX.value.coerceIn(0f, maxX)
                            val clampedY = anchorY.value.coerceIn(0f, maxY)

                            // Pixel positions are truncated toward zero when converted to an
                            // IntOffset.
                            IntOffset(clampedX.toInt(), clampedY.toInt())
                        }
                        .size(60.dp)
                        .clip(CircleShape)
                        .background(colors.background.copy(alpha = 0.8f))
                        .zIndex(1f)
                        .clickable {
                            // A missing or empty token sends a tap to the login route, and any
                            // other token opens the mission route. Both the click and the drag
                            // handlers are attached to the same circle.
                            if (token.value.isNullOrEmpty()) {
                                navController.navigate(NavScreens.Login.route)
                            } else {
                                navController.navigate(NavScreens.Mission.route)
                            }
                        }
                        .pointerInput(
                            adjustedSize.value,
                            remember(circleSizePx) {
                                // The drag handler is remembered per pixel size and used as the
                                // pointerInput body. pointerInput is keyed on the container size,
                                // so resizing restarts the gesture coroutine with fresh bounds.
                                FloatingCircleDrag(circleSizePx, containerSize, anchorX, anchorY)
                            }
                        ), contentAlignment = Alignment.Center


                ) {
                    // Without a token, the circle shows only the gift drawable, and neither the
                    // point overlay nor the product image is drawn.
                    if (token.value.isNullOrEmpty()) {
                        Image(painterResource(R.drawable.gift), "Gift")
                    } else {
                        // The numeric view appears only while the tooltip is showing for a POINT
                        // or other non-FREE_PRODUCT type. In every other case, the free product
                        // image is shown.
                        if (showTooltip.value && tooltipState.value != CircleType.FREE_PRODUCT) {
                            // The POINT type shows the balance, and any other non-product type
                            // shows the coin count. Both are formatted by Utils, which is created
                            // lazily on first use.
                            Text(
                                text = utils.value.formatCompact(if(tooltipState.value == CircleType.POINT) myPoints.value.balance else myPoints.value.coin), style = TextStyle(
                                    color = colors.red,
                                    fontSize = 13.sp,
                                    fontFamily = vazirmatn,
                                ),
                            )
                        } else {
                        // Show Free product data
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(gift.value?.shopProduct?.skus?.firstOrNull()?.images?.firstOrNull()?.url)
                                .crossfade(false)
                                .build(),
                            contentDescription = "Product",
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(CircleShape),
                            placeholder = painterResource(R.drawable.placeholder_loading),
                            error = painterResource(R.drawable.placeholder),
                            contentScale = ContentScale.FillBounds
                        )
                        }

                        // Overlay text if showAddedPoints is true
                        if (showAddedPoints.value) {
                            // This overlay is drawn after the image or number, so it covers them
                            // with a 0.7-alpha background while showAddedPoints is true.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(colors.background.copy(alpha = 0.7f))
                                    .clip(CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "${
                                        utils.value.formatCompact(
                                            videoPointState.value
                                        )
                                    }",
                                    style = TextStyle(
                                        color = colors.red,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight(600),
                                        fontFamily = vazirmatn
                                    ),
                                )
                            }
                        }
                    }
                    // ProgressRing is the last child, so it draws over everything in the circle,
                    // filling the circle's bounds. Its final argument is true exactly when no
                    // video is playing.
                    ProgressRing(
                        Modifier.matchParentSize(),
                        4.dp,
                        3000,
                        !isVideoPlaying.value
                    )
                }

            }
        }
    }
}
