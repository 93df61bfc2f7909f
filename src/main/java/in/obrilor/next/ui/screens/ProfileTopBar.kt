/*
 * Draws the profile's top bar: a full-width strip in the theme background, kept below the status
 * bar, that holds ProfileHeader. It gives the header the username, an empty-basket flag and three
 * click callbacks. These callbacks open an external page through a viewer app, go to the basket
 * route and go to the user profile route.
 */
package `in`.obrilor.next.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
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
import `in`.obrilor.next.ui.screens.profile.ProfileHeader
import `in`.obrilor.next.ui.theme.AppColors

internal class ProfileTopBar(
    private val colors: AppColors,
    private val context: Context,
    private val navController: NavController,
    private val user: State<UserInfo>,
    private val basket: State<BasketResponse>
) {
    @Composable
    operator fun invoke() {
        val modifier =
            Modifier.fillMaxWidth().background(this.colors.background).statusBarsPadding()
                .padding(horizontal = 0.dp, vertical = 4.dp)
        Box(modifier) {
            // Remembered per context so the header receives the same lambda across recompositions;
            // the page is opened through an ACTION_VIEW intent.
            val function0: () -> Unit = remember(context) {
                {
                    context.startActivity(
                        Intent("android.intent.action.VIEW", Uri.parse("http://shop.storefront.example"))
                    )
                }
            }
            // Both navigation callbacks are keyed on navController and navigate by route string.
            val function02: () -> Unit = remember(navController) {
                { navController.navigate(NavScreens.Basket.route) }
            }
            val function03: () -> Unit = remember(navController) {
                { navController.navigate(NavScreens.UserProfile.route) }
            }
            // The basket flag is true only when the basket count is exactly zero.
            ProfileHeader(
                user.value.username,
                true,
                basket.value.count == 0,
                R.drawable.ic_menu,
                true,
                function0,
                function02,
                function03
            )
        }
    }
}
