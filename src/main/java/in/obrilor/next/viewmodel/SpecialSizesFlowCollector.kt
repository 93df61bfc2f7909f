/*
 * Wraps a downstream collector of string lists and converts each received product response into
 * the sizes of its skus before forwarding it.
 */
package `in`.obrilor.next.viewmodel

import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.ui.model.extractSizes
import kotlinx.coroutines.flow.FlowCollector

class SpecialSizesFlowCollector<T>(private val unsafeFlow: FlowCollector<List<String>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null value that is not a SingleProductResponse throws ClassCastException here;
        // null passes and becomes an empty list.
        val response = value as SingleProductResponse?
        val sizes = response?.skus?.let { skus ->
            skus.extractSizes()
        } ?: emptyList()
        unsafeFlow.emit(sizes)
    }
}
