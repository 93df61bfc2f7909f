/*
 * Shows the shop owner's username with a small blue user icon, in a row that navigates to the
 * other-profile screen when tapped. It reads shopInfo.value during composition for the label and
 * again at tap time for the owner id, so both follow the latest shop info.
 */
package `in`.obrilor.next.ui.screens.shop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.ShopInfoResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

// Shop owner row: tapping it opens the owner's profile
internal class ShopOwnerRow(
    private val navController: NavController,
    private val shopInfo: State<ShopInfoResponse>,
    private val colors: AppColors
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The order of modifiers matters. Padding comes before clip and clickable, so the 11 dp
        // side margins are neither clickable nor inside the clipped shape. Clip comes before
        // clickable, which keeps the press ripple inside the 8 dp rounded corners.
        Row(
            modifier = Modifier
                .then(Modifier.fillMaxWidth())
                .then(Modifier.padding(horizontal = 11.dp))
                .then(Modifier.clip(RoundedCornerShape(8.dp)))
                .clickable {
                    // If ownerInfo is null, the id becomes the text "null"; the second argument is
                    // always an empty string.
                    navController.navigate(
                        NavScreens.OtherProfileScreen.paramsWithArgs(
                            shopInfo.value.ownerInfo?.id.toString(),
                            ""
                        )
                    )
                },
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_user),
                contentDescription = "Icon",
                modifier = Modifier.size(14.dp),
                tint = colors.blue
            )

            // With ownerInfo null, the template renders "@null".
            Text(
                text = "@${shopInfo.value.ownerInfo?.username}",
                style = TextStyle(
                    color = colors.blue,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = vazirmatn
                )
            )
        }
    }
}
