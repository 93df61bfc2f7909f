/*
 * Builds the top bar of another user's profile. OtherProfileTopBar keeps the header hidden while
 * the profile is loading and then shows the username with basket and options buttons. The basket
 * button navigates to the basket route. The options button goes through moreModalIfDifferent,
 * which compares the signed-in and viewed ids before asking the view model to open the more modal.
 */
package `in`.obrilor.next.ui.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.BasketResponse
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.VerticalAnimationVisibility
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.profile.OtherProfileViewModel

// The more-options modal only opens on someone else's profile.
private fun moreModalIfDifferent(
    viewModel: OtherProfileViewModel,
    myInfo: State<UserInfo>,
    user: State<UserInfo>
) {
    // Both ids are read when the function is called, so a profile that finished loading after the
    // bar appeared is compared using its real id.
    if (myInfo.value.id != user.value.id) {
        viewModel.moreModalState(true)
    }
}

internal class OtherProfileTopBar(
    private val isLoading: State<Boolean>,
    private val colors: AppColors,
    private val navController: NavController,
    private val myInfo: State<UserInfo>,
    private val user: State<UserInfo>,
    private val viewModel: OtherProfileViewModel,
    private val basket: State<BasketResponse>
) {

    @Composable
    operator fun invoke() {
        // The header animates in once isLoading turns false and hides again if a reload sets it
        // back to true.
        VerticalAnimationVisibility(!isLoading.value) {
            val modifier = Modifier
                .fillMaxWidth()
                .background(colors.background)
                .statusBarsPadding()
                .padding(vertical = 4.dp)

            Box(modifier = modifier) {
                // Click handlers are remembered, so ProfileHeader receives the same lambda objects
                // across recompositions.
                val onBasketClick = remember(navController) {
                    {
                        navController.navigate(NavScreens.Basket.route)
                    }
                }
                // The keys are the State holders rather than their values. The lambda therefore
                // survives value changes and still reads the current ids when tapped.
                val onMoreClick = remember(myInfo, user, viewModel) {
                    {
                        moreModalIfDifferent(
                            viewModel = viewModel,
                            myInfo = myInfo,
                            user = user
                        )
                    }
                }

                // Positional flags: the second is always true, and the third is true only while
                // the basket count is zero. The dots drawable is passed as the menu icon.
                ProfileHeader(
                    user.value.username,
                    true,
                    basket.value.count == 0,
                    R.drawable.ic_dots,
                    onBasketClick = onBasketClick,
                    onMenuClick = onMoreClick
                )
            }
        }
    }
}
