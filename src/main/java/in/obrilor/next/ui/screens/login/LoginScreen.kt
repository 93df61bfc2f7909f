/*
 * Renders the login flow as a Compose screen and turns LoginViewModel state changes into side
 * effects. A consent-intent flow drives the SMS User Consent dialog through an activity-result
 * launcher, and the launcher's callback hands the SMS text back to the model. Entering
 * VERIFICATION starts SMS consent and registers a receiver, which is unregistered when loginState
 * changes or the screen leaves composition. Non-empty messages show as toasts, and login success
 * or an unhandled back press replaces Login with Home.
 */
package `in`.obrilor.next.ui.screens.login

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.model.enums.LoginEnum
import `in`.obrilor.next.ui.theme.localAppColors
import `in`.obrilor.next.viewmodel.LoginViewModel

@Composable
fun LoginScreen(
    modifier: Modifier = Modifier,
    controller: NavController = rememberNavController(),
    model: LoginViewModel = hiltViewModel()
) {

    val colors = localAppColors.current
    val uiState = model.uiState.collectAsState()
    val consentIntentState = model.consentIntent.collectAsState()
    val context = LocalContext.current

// Register the activity-result launcher once. The callback receives an ActivityResult object.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {
            // Only an OK result is forwarded, and the extra may still be null, which the model
            // receives unchanged.
            model.onSmsConsentResult(result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
        }
        // Always consume the consent intent so the receiver will trigger again when needed.
        model.onConsentIntentConsumed()
    }

    // Keyed on the intent value, so the dialog launches again only when the model emits a
    // different value; a null value launches nothing.
    LaunchedEffect(consentIntentState.value) {
        // Whenever consentIntentState changes to non null, launch the system consent dialog.
        consentIntentState.value?.let { intent ->
            launcher.launch(intent)
        }
    }

    // When entering VERIFICATION, start listening for the OTP automatically
    LaunchedEffect(uiState.value.loginState) {
        // Both calls run only in this state, so the receiver is registered just while verification
        // is shown.
        if (uiState.value.loginState == LoginEnum.VERIFICATION) {
            model.startSmsUserConsent(context)
            model.registerSmsReceiver(context)
        }
    }

    // cleanup global receiver on dispose
    DisposableEffect(uiState.value.loginState) {
        // Keyed on loginState, so this runs on every state change as well as on leaving the
        // screen, which pairs each registration with an unregister.
        onDispose {
            model.unregisterSmsReceiver(context)
        }
    }


    val message = uiState.value.message
    // Keyed on the text, so emitting the same message twice in a row shows only one toast.
    LaunchedEffect(message) {
        if (uiState.value.message.isNotEmpty()) {
            Toast.makeText(context, uiState.value.message, Toast.LENGTH_SHORT).show()
        }
    }

    LaunchedEffect(uiState.value.isLoggedIn) {
        if (uiState.value.isLoggedIn) {
            // The inclusive popUpTo removes Login itself, so back from Home does not return here,
            // and launchSingleTop avoids stacking a second Home.
            controller.navigate(NavScreens.Home.route) {
                // Remove Login screen from back stack
                popUpTo(NavScreens.Login.route) {
                    inclusive = true
                }
                // Avoid multiple copies of HomeScreen
                launchSingleTop = true
            }
        }
    }

// Intercept back for custom "back" on login flow.
    BackHandler {
        // call model's back handler when an in-flow back is possible, else navigate out
        if (model.canGoBack()) {
            // The model handles back while an in-flow step can be undone, for example returning
            // from verification to an earlier step.
            model.onBackPressed()
        } else {
            // Remove Login screen and go to Home
            controller.navigate(NavScreens.Home.route) {
                // Same stack handling as a successful login, so leaving by back also drops Login.
                popUpTo(NavScreens.Login.route) { inclusive = true }
                launchSingleTop = true
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background),
        contentAlignment = Alignment.TopStart
    ) {

        // The caller's modifier goes to the list, not the Box, and imePadding keeps the fields
        // above the keyboard.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .imePadding(),
            contentPadding = PaddingValues(horizontal = 10.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            item {
                // The State object is passed rather than its value, so each section reads the
                // current state itself.
                LoginHeaderSection(colors = colors, model = model, uiState = uiState, controller)
            }

            item {
                LoginFooterSection(
                    model = model,
                    uiState = uiState
                )
            }
        }
    }
}
