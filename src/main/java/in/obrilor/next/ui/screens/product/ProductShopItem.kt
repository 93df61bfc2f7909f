/*
 * Renders the shop block of the product page as one lazy-list item, passing the fixed shop info
 * and the latest shop products to ShopSection. Tapping a product opens that product's page. The
 * other callback opens the shop screen, with the shop id converted to text and false as the second
 * route argument.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.ShopProductsNewResponse

import `in`.obrilor.next.navigation.NavScreens

internal class ProductShopItem(
    private val shopInfo: ShopInfoResponse,
    private val navController: NavController,
    private val shopProductsState: State<ShopProductsNewResponse?>,
) {
  @Composable
  operator fun invoke(itemScope: LazyItemScope) {
    ShopSection(
        shopInfo,
        shopProductsState.value,
        { productId: String ->
          navController.navigate(NavScreens.SingleProduct.paramsWithArgs(productId))
        },
        { navController.navigate(NavScreens.ShopScreen.paramsWithArgs(shopInfo.id.toString(), false)) },
    )
  }
}
