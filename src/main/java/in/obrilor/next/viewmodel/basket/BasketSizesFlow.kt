package `in`.obrilor.next.viewmodel.basket

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each product to the list of its available sizes.
class BasketSizesFlow(
    private val source: Flow<Any?>
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(BasketSizesCollector(collector))
    }
}
