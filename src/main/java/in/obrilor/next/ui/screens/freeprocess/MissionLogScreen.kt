/*
 * Shows the log entries recorded for one mission and a bottom sheet with two options for what to
 * do next. MissionLogScreen collects the loading, refresh, error, log and modal flags from
 * MissionLogViewModel as Compose state. It starts the fetch once when the screen enters
 * composition and hands the list to MissionLogContent and the bottom bar to
 * MissionLogCreateVideoBar. The sheet opens and closes with the view model's createVideoModal
 * flag, and its two CreateVideoOption rows share one remembered index that decides where the
 * continue button navigates. LogItem draws a single entry, choosing its thumbnail by the entry's
 * objectType.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.example.netwokmodule.model.Output.MissionLog
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.CustomModal
import `in`.obrilor.next.ui.components.VerticalAnimationVisibility
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.utils.Utils
import `in`.obrilor.next.viewmodel.freeprocess.MissionLogViewModel

/**
 * title and missionId may be null or empty. A null title shows as an empty header, and an empty
 * missionId skips setMissionId, so the fetch runs without a new id being set.
 */
@Composable
fun MissionLogScreen(
    title: String? = "",
    missionId: String? = "",
    viewModel: MissionLogViewModel = hiltViewModel(),
    navController: NavController
) {
    // Passed on as a Lazy, so Utils is only constructed when the content first reads it.
    val utils = lazy { Utils() }
    val colors = LocalAppColors.current
    // These are kept as State objects rather than unwrapped values, so MissionLogContent reads the
    // current value itself. createVideoModal is unwrapped with by because only this function reads
    // it.
    val isLoading = viewModel.isLoading.collectAsState()
    val createVideoModal by viewModel.createVideoModal.collectAsState()
    val missionLog = viewModel.missionLog.collectAsState()
    val isRefreshing = viewModel.isRefreshing.collectAsState()
    val isError = viewModel.isError.collectAsState()
    val pullToRefreshState = rememberPullToRefreshState()
    // Index of the chosen sheet option: 0 is the first row and 1 the second. It starts at 0 and is
    // not reset when the sheet is hidden, so reopening the sheet keeps the last choice while the
    // screen stays in composition.
    val selectedCreateVideoOption = remember { mutableIntStateOf(0) }
    // skipPartiallyExpanded makes the sheet go straight to fully expanded instead of stopping at a
    // half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on Unit, so this runs once each time the screen enters composition and not on
    // recomposition. setMissionId comes first, so any id passed in is already set when
    // getLogByMission is called.
    LaunchedEffect(Unit) {
        if (!missionId.isNullOrEmpty()) viewModel.setMissionId(missionId)
        viewModel.getLogByMission()
    }

    // The bottom bar is shown only while isLoading is false, so it animates out during a load and
    // back in afterwards. Both slots call a factory with the colors and view model and then invoke
    // the returned lambda with the slot's scope or padding.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding(),
        topBar = {
            CustomHeader(
                title = title ?: "",
                onBackClick = { navController.popBackStack() }
            )
        },
        bottomBar = {
            VerticalAnimationVisibility(
                !isLoading.value,
                { MissionLogCreateVideoBar(colors, viewModel)(this) }
            )
        },
        content = { MissionLogContent(
            colors,
            viewModel,
            pullToRefreshState,
            isRefreshing,
            missionLog,
            utils,
            isError,
            isLoading
        )(it) }
    )

    // Composed after the Scaffold so it draws above it. Dismissing by gesture and pressing the
    // continue button both clear the flag through hideCreateVideoModal.
    CustomModal(
        visible = createVideoModal,
        sheetState = sheetState,
        onDismiss = {
            viewModel.hideCreateVideoModal()
        }
    ) {
        // End alignment together with the Rtl heading lays the sheet out right to left.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.End
        ) {
            // The heading is laid out right to left and aligned to the start, which for Rtl text
            // is the right edge.
            Text(
                text = "\u06a9\u0633\u0628 \u0633\u06a9\u0647 \u0628\u0647 \u0631\u0648\u0634:",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = colors.text,
                    fontSize = 12.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.Rtl,
                )
            )
            // Selected when the shared index is 0. Tapping it stores 0, and the continue button
            // then goes to UploadProduct.
            CreateVideoOption(
                label = "\u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648 (\u0633\u06a9\u0647 \u0628\u06cc\u0634\u062a\u0631)",
                icon = R.drawable.ic_camera,
                selected = selectedCreateVideoOption.intValue == 0,
                onClick = {
                    selectedCreateVideoOption.intValue = 0
                }
            )
            // The end padding stops the divider before the option icons, so it spans only part of
            // the sheet's width.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 29.dp),
                color = colors.stroke,
                thickness = .5.dp
            )
            // Selected when the shared index is 1. Tapping it stores 1, and any value other than 0
            // sends the continue button to SelectVideo.
            CreateVideoOption(
                label = "\u0627\u0646\u062a\u0634\u0627\u0631 \u0645\u062c\u062f\u062f",
                icon = R.drawable.ic_repost,
                selected = selectedCreateVideoOption.intValue == 1,
                onClick = {
                    selectedCreateVideoOption.intValue = 1
                }
            )
            // Navigates first and then hides the sheet, so the modal flag is cleared whichever
            // option was chosen.
            CustomButton(
                modifier = Modifier.fillMaxWidth(),
                text = "\u0645\u0631\u062d\u0644\u0647 \u0628\u0639\u062f",
                onClick = {
                    if (selectedCreateVideoOption.intValue == 0) {
                        // Both arguments are empty strings.
                        navController.navigate(NavScreens.UploadProduct.paramsWithArgs("", ""))
                    } else {
                        // Called with an empty string and false.
                        navController.navigate(NavScreens.SelectVideo.paramsWithArgs("", false))
                    }
                    viewModel.hideCreateVideoModal()
                }
            )
        }
    }
}

/**
 * The whole row and the radio button call the same onClick, so tapping anywhere on the row selects
 * the option. Which option is selected is decided entirely by the caller through the selected
 * flag.
 */
@Composable
private fun CreateVideoOption(label: String, icon: Int, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppColors.current

    // The row is clipped to rounded corners before clickable is applied, so the touch ripple
    // follows the 8dp corners.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With SpaceBetween, the radio button sits at the row's start and the label and icon are
        // pushed to the far end.
        RadioButton(
            selected = selected,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = colors.blue,
                unselectedColor = colors.text.copy(0.5f)
            )
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                style = TextStyle(
                    color = colors.textGray,
                    fontSize = 14.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(400),
                )
            )
            Icon(
                painter = painterResource(icon),
                contentDescription = "Icon",
                tint = colors.red
            )
        }
    }
}

/**
 * Renders one entry: an amount with a coin image on one side, and on the other the title, the
 * description and a thumbnail.
 */
@Composable
internal fun LogItem(
    log: MissionLog,
    utils: Utils,
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // This is an exact, case-sensitive match, so any other objectType, including a differently
    // cased one, is drawn as a profile entry.
    val isCreateVideo = log.objectType == "CREATE_VIDEO"

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.s_coin),
                contentDescription = "Coin",
                modifier = Modifier.size(20.dp)
            )
            // log.value is turned into a string, shortened by formatCompact and prefixed with a
            // plus sign.
            Text(
                text = "+ ${utils.formatCompact(log.value.toString())}",
                style = TextStyle(
                    color = colors.greenMedium,
                    fontSize = 20.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(700),
                )
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The title and description are right-aligned within the column and set right to left.
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = log.title,
                    style = TextStyle(
                        color = colors.textGray,
                        fontSize = 14.sp,
                        fontFamily = vazirmatn,
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.Rtl,
                    )
                )
                Text(
                    text = log.description,
                    style = TextStyle(
                        color = colors.textGray,
                        fontSize = 10.sp,
                        fontFamily = vazirmatn,
                        fontWeight = FontWeight(300),
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.Rtl,
                    )
                )
            }
            Box(contentAlignment = Alignment.Center) {
                // A CREATE_VIDEO entry loads the video cover into a 32×41 box with 4dp corners.
                // Any other entry loads the user's profile image into a 48×48 circle. FillBounds
                // stretches the image to that box without keeping its aspect ratio. The loading
                // drawable shows while the request runs, and the other placeholder appears if it
                // fails.
                AsyncImage(
                    model = ImageRequest
                        .Builder(context)
                        .data(
                            if (isCreateVideo) log.videoInfo.cover
                            else log.userInfo.profile
                        )
                        .crossfade(false)
                        .build(),
                    contentDescription = "Profile",
                    modifier = Modifier
                        .size(
                            width = (if (isCreateVideo) 32 else 48).dp,
                            height = (if (isCreateVideo) 41 else 48).dp
                        )
                        .clip(if (isCreateVideo) RoundedCornerShape(4.dp) else CircleShape),
                    placeholder = painterResource(R.drawable.placeholder_loading),
                    error = painterResource(R.drawable.placeholder),
                    contentScale = ContentScale.FillBounds
                )
                // Only for CREATE_VIDEO entries, a small white play icon is drawn over the center
                // of the cover, because the Box centers its children.
                if (isCreateVideo) Icon(
                    painter = painterResource(R.drawable.ic_play),
                    contentDescription = "Icon",
                    modifier = Modifier.size(10.dp),
                    tint = Color.White
                )
            }
        }
    }
}
