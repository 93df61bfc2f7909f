package `in`.obrilor.next.ui.screens.shop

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
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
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
import `in`.obrilor.next.viewmodel.shop.ShopViewModel

internal class ShopActionButtons(
    private val isMyShop: Boolean,
    private val colors: AppColors,
    private val navController: NavController,
    private val shopInfo: State<ShopInfoResponse>,
    private val viewModel: ShopViewModel,
    private val isFollowing : State<Boolean>,
    private val shopId :String
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){

            CustomButton(
                modifier = Modifier.weight(0.5f),
                text = stringResource(if(isMyShop) R.string.my_profile else R.string.message_fa),
                backgroundColor = Color.Transparent,
                textColor = colors.textGray,
                border = BorderStroke(0.5.dp, colors.stroke),
                fontSize = 14.sp,
                onClick = remember(isMyShop, navController, shopInfo){
                    {
                        if (isMyShop) navController.navigate(NavScreens.Profile.route)
                        else navController.navigate(
                            NavScreens.MessageThread.paramsWithArgs(
                                name = "",
                                title = "",
                                id =shopInfo.value.ownerInfo?.id.toString()
                            )
                        )
                    }
                }
            )

            Spacer(modifier = Modifier.width(4.dp))

            CustomButton(
                modifier = Modifier.weight(0.5f),
                text = if(isMyShop) stringResource(R.string.edit_profile)
                    else if(!isFollowing.value) stringResource(R.string.follow)
                    else stringResource(R.string.you_follow) ,
                backgroundColor = if(isFollowing.value || isMyShop) Color.Transparent else colors.blue,
                textColor = if(isMyShop) colors.textGray else if(isFollowing.value) colors.blue else colors.background,
                border = if(isFollowing.value || isMyShop) BorderStroke(0.5.dp, if(isMyShop) colors.stroke else colors.blue) else null,
                fontSize = 14.sp,
                onClick = remember(isMyShop, viewModel, isFollowing, shopId){
                    {
                        // Toggles the follow state; the owner cannot follow their own shop
                        if(!isMyShop) {
                            val follow = !isFollowing.value
                            viewModel.isFollowing(follow)
                            viewModel.followShop(shopId, follow)
                        }
                    }
                },
            )

            Spacer(modifier = Modifier.width(6.dp))

            OutlinedIconButton(
                onClick = remember(viewModel){ { viewModel.showShareModal() } },
                shape = RoundedCornerShape(8.dp),
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = colors.text
                ),
                border = BorderStroke(0.5.dp, colors.stroke),
                content = { ShopShareIcon(colors)() }
            )
        }
    }
}
