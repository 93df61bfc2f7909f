/*
 * Shows the own profile's row of three controls: a shop button, an edit-profile button and a share
 * icon button. The shop button checks the shop state when it is tapped. If a shop exists it
 * navigates to the business account route. If not, it sets the shared createShopModal flag, and
 * ProfileScreenContent watches that flag to open the create-shop sheet. The edit button navigates
 * straight to its route. The share button asks the view model to show its share modal, which the
 * screen collects as state.
 */
package `in`.obrilor.next.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.ShopInfoResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.profile.ProfileViewModel

/**
 * Holds only references. The shop state and the createShopModal flag belong to the ProfileScreen
 * composable, so writing the flag here changes what that screen shows.
 */
internal class ProfileActionButtons(
    private val colors: AppColors,
    private val shop: State<ShopInfoResponse?>,
    private val navController: NavController,
    private val viewModel: ProfileViewModel,
    private val createShopModal: MutableState<Boolean>
) {
    /**
     * Called as ProfileActionButtons(...)(this) from inside a lazy list item. The row lays itself
     * out with its own modifiers.
     */
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each text button has weight 0.5f, so the two buttons share equally whatever width is
            // left after the spacers and the fixed-size icon button.
            CustomButton(
                modifier = Modifier.weight(0.5f),
                text = stringResource(R.string.my_shop),
                backgroundColor = Color.Transparent,
                textColor = colors.textGray,
                border = BorderStroke(0.5.dp, colors.stroke),
                fontSize = 14.sp,
                onClick = {
                    // Opens the business account when a shop exists, otherwise asks to create one
                    if (shop.value != null) {
                        navController.navigate(route = NavScreens.BusinessAccount.route)
                    } else {
                        // Only raises the flag. The create-shop sheet's confirm button later
                        // clears it and navigates to this same business account route.
                        createShopModal.value = true
                    }
                }
            )
            // Weighted children take all the free width, so SpaceBetween has nothing to spread.
            // These spacers alone set the gaps.
            Spacer(modifier = Modifier.width(4.dp))
            CustomButton(
                modifier = Modifier.weight(0.5f),
                text = stringResource(R.string.edit_profile),
                backgroundColor = Color.Transparent,
                textColor = colors.textGray,
                border = BorderStroke(.5.dp, colors.stroke),
                fontSize = 14.sp,
                onClick = { navController.navigate(NavScreens.EditProfile.route) }
            )
            // The share tap only calls showShareModal(). ProfileScreen collects shareModal, which
            // opens the share sheet and, through its LaunchedEffect, hides the bottom bar.
            Spacer(modifier = Modifier.width(6.dp))
            // Share button
            OutlinedIconButton(
                onClick = { viewModel.showShareModal() },
                shape = RoundedCornerShape(8.dp),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = colors.text
                ),
                border = BorderStroke(.5.dp, colors.stroke),
                content = { ProfileShareIcon(colors)() }
            )
        }
    }
}
