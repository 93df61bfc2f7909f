/*
 * Forwards each upstream product's SKU sizes, as a list, to the wrapped collector.
 */
package `in`.obrilor.next.viewmodel.basket

import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.ui.model.extractSizes
import kotlinx.coroutines.flow.FlowCollector

class BasketSizesCollector(
    private val collector: FlowCollector<List<String>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null product or SKUs emit an empty list; other types throw.
        val product = value as SingleProductResponse?
        collector.emit(product?.skus?.extractSizes().orEmpty())
    }
}
