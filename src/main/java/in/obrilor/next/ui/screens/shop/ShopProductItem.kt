/*
 * Binds one keyed product to a ProductItemCard: the add icon asks ShopViewModel to load that
 * product by id, and tapping the card opens the single-product screen for it.
 */
package `in`.obrilor.next.ui.screens.shop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.SingleProductResponse

import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.ProductItemCard
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.viewmodel.shop.ShopViewModel

internal class ShopProductItem(
    private val viewModel: ShopViewModel,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(item: KeyedItem<SingleProductResponse>) {
        // The navigation lambda is also keyed on item, so a reused slot that shows another product
        // gets a lambda with that product's id.
        ProductItemCard(
            item = item.data,
            onProductAddIconClick = remember(viewModel) { { productID: String ->
                viewModel.loadProduct(productID)
            } },
            onClick = remember(navController, item) {{
                navController.navigate(
                    NavScreens.SingleProduct.paramsWithArgs(item.data.id)
                )
            } },
        )
    }
}
