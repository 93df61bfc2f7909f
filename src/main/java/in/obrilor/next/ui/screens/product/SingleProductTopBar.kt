/*
 * Feeds ProductTopBar from three State holders, reading each value during composition so that a
 * change in search text, search mode or basket recomposes the bar. Search callbacks go to the view
 * model by reference. Cart and back go through the NavController, and share opens the modal with
 * shareModalState(true).
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.BasketResponse
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.viewmodel.SingleProductViewModel

/** Top bar of the single product screen. */
internal class SingleProductTopBar(
    private val viewModel: SingleProductViewModel,
    private val navController: NavController,
    private val searchQueryState: State<String>,
    private val isSearchActiveState: State<Boolean>,
    private val basketState: State<BasketResponse>,
) {
    @Composable
    operator fun invoke() {
        // A basket count of 0 marks the cart as empty; any other count, for example 3, does not.
        ProductTopBar(
            searchQuery = searchQueryState.value,
            onSearchQueryChange = viewModel::setSearchQuery,
            onSearchActiveStateChange = viewModel::searchMode,
            isSearchExpanded = isSearchActiveState.value,
            isCartEmpty = basketState.value.count == 0,
            onCartClick = { navController.navigate(route = NavScreens.Basket.route) },
            onShareClick = { viewModel.shareModalState(state = true) },
            onBackClick = { navController.popBackStack() },
        )
    }
}
