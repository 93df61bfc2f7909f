/*
 * Hosts the app's Compose UI in a single activity, driven by a Hilt-injected view model whose
 * state flows control navigation, the bottom bar and an update dialog. On creation it collects
 * those flows and installs a double-press-to-exit back handler. It also runs a one-time version
 * check and notification permission request, and sends the user to login whenever the stored token
 * becomes null or empty. The start destination is picked from the token on first composition and
 * then kept, so later token changes move the user by explicit navigation instead. Callbacks from
 * the navigation graph toggle the bottom bar and upload modal through the view model, and
 * deep-link data from the launching intent is handed to the view model after the content is set.
 */
package `in`.obrilor.next

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.example.netwokmodule.model.Output.UserInfo
import dagger.hilt.android.AndroidEntryPoint
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.navigation.SetupNavigation
import `in`.obrilor.next.ui.components.BottomNavigation
import `in`.obrilor.next.ui.components.CustomAlertDialog
import `in`.obrilor.next.ui.model.dataClasses.VersionCheckState
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.ObrilorTheme
import `in`.obrilor.next.ui.theme.ThemeWrapper
import `in`.obrilor.next.upload.NotificationPermission
import `in`.obrilor.next.viewmodel.MainViewModel

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Scoped to this activity by viewModels(), so the same instance backs every collector and
     * callback below and survives configuration changes.
     */
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            val context = this
            val colorPalette = LocalAppColors.current
            // Time of the previous back press in epoch milliseconds; 0 means none yet, so the
            // first press always takes the toast branch.
            var lastBackPressTime by remember { mutableLongStateOf(0L) }
            // Collect states
            viewModel.videoId.collectAsState()
            val userInfo = viewModel.userInfo.collectAsState()
            val userToken = viewModel.userToken.collectAsState()
            val bottomBarVisibility = viewModel.bottomBarVisibility.collectAsState()
            viewModel.uploadModal.collectAsState()
            val versionCheckState = viewModel.versionCheckState.collectAsState()
            val navController = rememberNavController()
            val notificationPermissionLauncher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestPermission(),
                onResult = { _ -> }
            )
            // Example: a press at t=10000 stores 10000 and shows the toast; a second press at
            // 11500 is 1500 ms later, under 2000, so the activity finishes; a press at 12500
            // instead would store 12500 and toast again.
            BackHandler {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastBackPressTime < 2000) {
                    (context as? Activity)?.finish()
                } else {
                    lastBackPressTime = currentTime
                    Toast.makeText(context, getString(R.string.exit_message), Toast.LENGTH_SHORT).show()
                }
            }
            // Keyed on Unit, so it runs when this content first enters composition and not on
            // later recompositions.
            LaunchedEffect(Unit) {
                viewModel.checkVersion()
                // When required() returns null no request is made; otherwise the permission is
                // requested only if not yet granted, and the launcher ignores the result.
                NotificationPermission.required()?.let { permission ->
                    if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                        notificationPermissionLauncher.launch(permission)
                    }
                }
            }
            val token by userToken

            // Returns to the login screen once the token is cleared
            LaunchedEffect(token) {
                // currentDestination is null until the graph has been set up, and in that case the
                // start destination computed below already handles an empty token.
                if (token.isNullOrEmpty() && navController.currentDestination != null) {
                    navController.navigate(NavScreens.Login.route) {
                        // Popping up to the graph id inclusive clears the whole back stack, so
                        // back from login cannot return to signed-in screens.
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                }
                // Runs on every change to a non-empty token, so user info loads at startup and
                // again after a new sign-in.
                if (!token.isNullOrEmpty()) viewModel.loadUserInfo()
            }

            // Recomputed on each recomposition, but scaffoldContent remembers only the first
            // value.
            val startDestination = if (!token.isNullOrEmpty()) NavScreens.Home.route else NavScreens.Login.route
            // A fixed 50 dp bottom inset passed to navigation in place of the Scaffold's own
            // padding, which the content lambda discards.
            val customPaddingValues = PaddingValues(bottom = 50.dp, start = 0.dp, end = 0.dp, top = 0.dp)
            ThemeWrapper {
                ObrilorTheme {
                    Scaffold(
                        modifier = Modifier
                            .fillMaxSize()
                            .navigationBarsPadding(),
                        bottomBar = {
                            bottomBarContent(
                                navController = navController,
                                bottomBarVisibility = bottomBarVisibility,
                                userInfo = userInfo,
                                userToken = userToken,
                            )
                        },
                        content = { _ ->
                            scaffoldContent(
                                modifier = customPaddingValues,
                                navController = navController,
                                startDestination = startDestination,
                                context = this,
                                colorPalette = colorPalette,
                                versionCheckState = versionCheckState
                            )
                        }
                    )
                }
            }
        }
        // Runs once setContent returns; when the activity was not opened with a data URI, nothing
        // is passed to the view model.
        intent?.data?.let { viewModel.handleDeepLink(it) }
    }

    @Composable
    private fun bottomBarContent(
        navController: NavHostController,
        bottomBarVisibility: State<Boolean>,
        userInfo: State<UserInfo>,
        userToken: State<String?>,
    ) {
        // The flag changes through the camera toggle callback below: hidden while the camera is
        // open, shown when it closes.
        if (bottomBarVisibility.value) {
            // The last argument tells the bar whether a non-empty token is stored.
            BottomNavigation(navController, userInfo.value.profile, !userToken.value.isNullOrEmpty())
        }
    }

    @Composable
    private fun scaffoldContent(
        modifier: PaddingValues,
        navController: NavHostController,
        startDestination: String,
        context: Context,
        colorPalette: AppColors,
        versionCheckState: State<VersionCheckState>,
    ) {
        // The same PaddingValues is applied as a Modifier padding and also passed raw as values.
        SetupNavigation(
            modifier = Modifier.padding(modifier),
            values = modifier,
            navController = navController,
            // The graph keeps the first start: a token saved later leaves sign-in to finish and navigate itself
            startDestination = remember { startDestination },
            onCameraToggle = { isOpen -> if (isOpen) viewModel.hideBottomBar() else viewModel.showBottomBar() },
            onModalTrigger = { isVisible, videoId ->
                if (isVisible) viewModel.showUploadModal(videoId) else viewModel.hideUploadModal()
            }
        )
        // Shown while needsUpdate is true; confirm opens updateUrl with ACTION_VIEW, and dismiss
        // replaces the state with a freshly constructed default VersionCheckState.
        if (versionCheckState.value.needsUpdate) {
            CustomAlertDialog(
                title = "نسخه جدید",
                desc = "نسخه جدید اپلیکیشن منتشر شده است. لطفاً برنامه را به‌روزرسانی کنید.",
                confirmText = "به‌روزرسانی",
                dismissText = "بعداً",
                onConfirm = {
                    context.startActivity(Intent(Intent.ACTION_VIEW, versionCheckState.value.updateUrl.toUri()))
                },
                onDismiss = { viewModel.versionCheckState.value = VersionCheckState() },
                confirmColor = colorPalette.blue,
                dismissColor = colorPalette.textGray
            )
        }
    }
}
