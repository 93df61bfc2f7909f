/*
 * Places the paginated suggestions grid inside one LazyColumn item and wires its retry, refresh,
 * load-more and key callbacks to BasketViewModel. Each card comes from BasketSuggestionCard, which
 * either opens the product page or starts loading the product for the add-to-basket modal.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.viewmodel.basket.BasketViewModel

/**
 * Lazy item showing the paginated grid of product suggestions.
 */
internal class BasketSuggestionsGrid(
    private val viewModel: BasketViewModel,
    private val suggestionsLoading: State<Boolean>,
    private val suggestionsError: State<String?>,
    private val suggestions: State<List<KeyedItem<SingleProductResponse>>>,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        PaginatedLazyVerticalGrid(
            modifier = with(itemScope) { Modifier.fillParentMaxSize() },
            isLoading = suggestionsLoading.value,
            error = suggestionsError.value,
            onRetry = remember(viewModel) { { viewModel.loadSuggestionsRetry() } },
            onRefresh = remember(viewModel) { { viewModel.refreshSuggestions() } },
            items = suggestions.value,
            onLoadMore = remember(viewModel) { LoadMoreBasketSuggestions(viewModel) },
            key = remember { { item: KeyedItem<SingleProductResponse> -> item.key } },
            itemContent = BasketSuggestionCard(viewModel, navController)
        )
    }
}
