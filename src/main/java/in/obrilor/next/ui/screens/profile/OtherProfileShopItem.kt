/*
 * Renders the viewed user's shop preview as a list item and opens that shop when it is tapped.
 */
package `in`.obrilor.next.ui.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.ShopProductsNewResponse
import `in`.obrilor.next.navigation.NavScreens

internal class OtherProfileShopItem(
    private val navController: NavController,
    private val shopState: State<ShopInfoResponse?>,
    private val shopProductState: State<ShopProductsNewResponse?>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Missing shop data falls back to an empty name and an empty shop id. The id is read at
        // tap time, so a shop that loads after composition is still used. The second navigation
        // argument is always false.
        UserShopPreview(
            shopName = shopState.value?.name ?: "",
            shopProductsNew = shopProductState.value,
            onClick = {
                navController.navigate(NavScreens.ShopScreen.paramsWithArgs(shopState.value?.id ?: "", false))
            },
        )
    }
}
