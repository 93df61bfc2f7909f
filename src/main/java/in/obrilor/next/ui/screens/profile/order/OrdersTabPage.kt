/*
 * Renders one page of the orders tabs: it picks that tab's TabConfig and hands its items, loading
 * and error values and paging callbacks to OrderTabContent inside a padded full-size box. Tapping
 * an order navigates to the order detail route built from that order's id. The DataClass and Utils
 * helpers arrive as Lazy delegates and are created on the first read of their value.
 */
package `in`.obrilor.next.ui.screens.profile.order

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.cytevik.cytevik.utils.DataClass
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.utils.Utils

internal class OrdersTabPage(
    private val tabs: List<TabConfig>,
    private val paddingValue: PaddingValues,
    private val navController: NavController,
    private val dataClassDelegate: kotlin.Lazy<DataClass>,
    private val utilsDelegate: kotlin.Lazy<Utils>,
) {
    /**
     * tabIndex must be a valid index into tabs; an index outside the list throws before anything
     * is drawn.
     */
    @Composable
    operator fun invoke(
        tabIndex: Int,
    ) {
        val config = tabs[tabIndex]
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(paddingValue),
        ) {
            // The screen padding is applied by the Box, so the content receives an empty modifier
            // and only a 17 dp horizontal inset.
            OrderTabContent(
                modifier = Modifier,
                items = config.items,
                loading = config.isLoading,
                error = config.isError,
                onRetry = config.retry,
                onRefresh = config.refresh,
                onLoadNextPage = config.loadNextPage,
                onOrderClick = { order ->
                    navController.navigate(
                        NavScreens.OrderDetail.paramsWithArgs(
                            order.id,
                        ),
                    )
                },
                values = PaddingValues(horizontal = 17.dp),
                dataClass = dataClassDelegate.value,
                utils = utilsDelegate.value,
            )
        }
    }
}
