/*
 * Shows search results for users, shops and products across the whole screen, and turns a tapped
 * result into a route chosen by its type. The state holders are read during composition, so new
 * results or a change in the loading flag recompose the list.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.ShopResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.UserInfo

import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.SearchResults
import `in`.obrilor.next.ui.model.Search
import `in`.obrilor.next.ui.model.SearchEnum

internal class ProductSearchResults(
    private val navController: NavController,
    private val isSearchLoadingState: State<Boolean>,
    private val searchUsersState: State<List<UserInfo>>,
    private val searchShopsState: State<List<ShopResponse>>,
    private val searchProductsState: State<List<SingleProductResponse>>,
) {
  @Composable
  operator fun invoke() {
    SearchResults(
        Modifier.fillMaxSize(),
        isSearchLoadingState.value,
        searchUsersState.value,
        searchShopsState.value,
        searchProductsState.value,
        { item: Search ->
          when (item.type) {
            SearchEnum.USER ->
                navController.navigate(NavScreens.OtherProfileScreen.paramsWithArgs(item.id, ""))
            SearchEnum.PRODUCT -> navController.navigate(NavScreens.SingleProduct.paramsWithArgs(item.id))
            SearchEnum.SHOP -> navController.navigate(NavScreens.ShopScreen.paramsWithArgs(item.id, false))
          }
        },
    )
  }
}
