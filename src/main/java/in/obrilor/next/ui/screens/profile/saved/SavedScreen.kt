/*
 * Renders the saved-media screen as a Scaffold: a header whose back button pops the navigation
 * back stack, above a bordered box showing the no-saved-media message. It subscribes to the video
 * list and loading flag of a Hilt-provided SavedViewModel, and the body shown here does not branch
 * on either.
 */
package `in`.obrilor.next.ui.screens.profile.saved

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.theme.localAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.profile.saved.SavedViewModel

/**
 * Both parameters have defaults, a fresh NavController and a Hilt-injected view model, so the
 * screen can be called with no arguments.
 */
@Composable
fun SavedScreen(
    controller: NavController = rememberNavController(),
    model: SavedViewModel = hiltViewModel()
) {
    val colors = localAppColors.current
    // collectAsState reads each StateFlow's current value and recomposes this screen whenever the
    // model emits a new one.
    val videos by model.videos.collectAsState()
    val isLoading by model.videosLoading.collectAsState()

    // The back handler is remembered keyed on controller, so recomposition keeps the same lambda
    // until a different NavController is passed.
    Scaffold(
        topBar = {
            CustomHeader(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding(),
                title = stringResource(R.string.saved),
                onBackClick = remember(controller) { { controller.popBackStack() } }
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.background),
                contentAlignment = Alignment.TopStart
            ) {
                // Modifier order matters: the Scaffold insets and the 8dp/48dp margin are applied
                // outside the border, and the 12dp/57dp padding after it lands inside the border,
                // around the message.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingValues)
                        .padding(horizontal = 8.dp, vertical = 48.dp)
                        .border(
                            width = 0.5.dp,
                            color = colors.stroke,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 57.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The text is drawn right-to-left in the Vazirmatn font, reusing the border's
                    // stroke colour so the message appears muted.
                    Text(
                        text = stringResource(R.string.no_saved_media),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            color = colors.stroke,
                            textDirection = TextDirection.Rtl,
                            fontFamily = vazirmatn,
                        )
                    )
                }
            }
        }
    )
}
