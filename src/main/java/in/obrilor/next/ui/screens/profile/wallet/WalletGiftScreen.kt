/*
 * Builds the wallet gift screen: a top header whose back action pops the navigation stack, and a
 * bottom bar whose send button asks WalletGiftViewModel to show its modal. Each view model flow is
 * collected as Compose state, so a new emission recomposes whatever reads that value. The send
 * button's enabled flag depends on two of those states, the gift amount and the error flag.
 */
package `in`.obrilor.next.ui.screens.profile.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.cytevik.cytevik.utils.DataClass
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.viewmodel.profile.wallet.WalletGiftViewModel

/**
 * The navigation controller defaults to a freshly remembered one, and the view model is supplied
 * by Hilt for the nearest ViewModelStoreOwner, so previews and callers can pass their own.
 */
@Composable
fun WalletGiftScreen(
    navController: NavController = rememberNavController(),
    viewModel: WalletGiftViewModel = hiltViewModel(),
) {
    // The colors come from the theme's CompositionLocal, so this screen follows whatever palette
    // the enclosing theme provides.
    val appColors = LocalAppColors.current
    // Setting skipPartiallyExpanded to true means this sheet only moves between hidden and fully
    // expanded, with no half-height stop.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // States from view model
    val followingUsers = viewModel.followingUsers.collectAsState()
    val users = viewModel.users.collectAsState()
    val user = viewModel.user.collectAsState()
    val wallet = viewModel.wallet.collectAsState()
    val giftAmount = viewModel.giftAmount.collectAsState()
    val sendModal = viewModel.sendModal.collectAsState()
    val isError = viewModel.isError.collectAsState()
    val usersLoading = viewModel.usersLoading.collectAsState()
    val usersError = viewModel.usersError.collectAsState()
    val followingsLoading = viewModel.followingsLoading.collectAsState()
    val followingsError = viewModel.followingsError.collectAsState()

    // Send Data
    val dataClass by lazy { DataClass() }

    // The top and bottom bars pad themselves for the status and navigation bars, so their content
    // stays clear of the system insets.
    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(appColors.background)
                    .statusBarsPadding()
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                CustomHeader(
                    title = stringResource(R.string.gift_to_friends),
                    onBackClick = {navController.popBackStack()}
                )
            }
        },
        bottomBar = {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                shape = RectangleShape,
                colors = CardDefaults.cardColors(
                    containerColor = appColors.background
                ),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // The amount is compared as text, so only the exact string "0" disables the
                // button. For example, "50" with no error enables it, while "50" with an error
                // disables it.
                CustomButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource(R.string.send_to2),
                    enabled = giftAmount.value != "0" && !isError.value,
                    onClick = {viewModel.showModal()}
                )
            }
        }
    ) {

    }
}
