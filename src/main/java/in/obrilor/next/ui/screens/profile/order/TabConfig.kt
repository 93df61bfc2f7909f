/*
 * Bundles order items with a loading flag, nullable error text and callbacks to retry, refresh or
 * load the next page.
 */
package `in`.obrilor.next.ui.screens.profile.order

import com.example.netwokmodule.model.Output.OrderResponse
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem

data class TabConfig(
    val items: List<KeyedItem<OrderResponse>>,
    val isLoading: Boolean,
    val isError: String?,
    val retry: () -> Unit,
    val refresh: () -> Unit,
    val loadNextPage: () -> Unit,
)
