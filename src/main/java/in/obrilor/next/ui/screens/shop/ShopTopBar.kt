package `in`.obrilor.next.ui.screens.shop

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.netwokmodule.model.Output.ShopInfoResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.screens.profile.ProfileHeader
import `in`.obrilor.next.ui.theme.AppColors

internal class ShopTopBar(
    private val colors: AppColors,
    private val isMyShop: Boolean,
    private val shopInfo: State<ShopInfoResponse>
) {
    @Composable
    operator fun invoke(verticalAnimationVisibility: AnimatedVisibilityScope) {
        Box(
            modifier = Modifier.fillMaxWidth().background(colors.background)
                .statusBarsPadding().padding(vertical = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The menu icon is only shown on the user's own shop
            ProfileHeader(
                shopInfo.value.username, menuRes = if (isMyShop) R.drawable.ic_menu else null,
                onMenuClick = {

                }
            )
        }
    }
}
