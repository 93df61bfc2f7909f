/*
 * Shop info list item: it passes the current shop info and product count to ShopInfo, and turns
 * its onShopSelected callback into navigation to the Followings screen with the string it
 * receives.
 */
package `in`.obrilor.next.ui.screens.shop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.ShopInfoResponse
import `in`.obrilor.next.navigation.NavScreens

internal class ShopInfoItem(
    private val navController: NavController,
    private val shopInfo: State<ShopInfoResponse>,
    private val productsCount: State<String>
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        val shopInfo = shopInfo.value
        val productCount = productsCount.value
        // Keyed only on navController, so the same lambda survives recompositions while the shop
        // info changes.
        val onFollowingsClick: (String) -> Unit = remember(navController) {
            {
                navController.navigate(NavScreens.Followings.paramsWithArgs(it))
            }
        }
        ShopInfo(
            it = shopInfo,
            productsCount = productCount,
            onShopSelected = onFollowingsClick
        )
    }
}
