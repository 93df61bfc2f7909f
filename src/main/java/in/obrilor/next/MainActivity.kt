package `in`.obrilor.next

import android.app.Activity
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
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.ObrilorTheme
import `in`.obrilor.next.ui.theme.ThemeWrapper
import `in`.obrilor.next.upload.NotificationPermission
import `in`.obrilor.next.viewmodel.MainViewModel

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            val context = this
            val colorPalette = LocalAppColors.current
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
            BackHandler {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastBackPressTime < 2000) {
                    (context as? Activity)?.finish()
                } else {
                    lastBackPressTime = currentTime
                    Toast.makeText(context, getString(R.string.exit_message), Toast.LENGTH_SHORT).show()
                }
            }
            LaunchedEffect(Unit) {
                viewModel.checkVersion()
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
                if (token.isNullOrEmpty() && navController.currentDestination != null) {
                    navController.navigate(NavScreens.Login.route) {
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                }
            }

            val startDestination = if (!token.isNullOrEmpty()) NavScreens.Home.route else NavScreens.Login.route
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
        intent?.data?.let { viewModel.handleDeepLink(it) }
    }
}
