/*
 * Navigates to the single-product route for the shop product id of a basket entry.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.BasketItemResponse
import `in`.obrilor.next.navigation.NavScreens

/**
 * Opens the product page of the basket item.
 */
internal class OpenBasketItemProduct(
    private val navController: NavController,
    private val item: BasketItemResponse
) : () -> Unit {
    override fun invoke() {
        // The id is converted to a string, so a null shopProductID becomes the text null in the
        // route.
        navController.navigate(NavScreens.SingleProduct.paramsWithArgs(item.shopProductID.toString()))
    }
}
