/*
 * Wraps a downstream collector of string lists and converts each received product response into
 * the colors of its skus before forwarding it.
 */
package `in`.obrilor.next.viewmodel

import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.ui.model.extractColors
import kotlinx.coroutines.flow.FlowCollector

class SpecialColorsFlowCollector<T>(private val unsafeFlow: FlowCollector<List<String>>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-null value that is not a SingleProductResponse throws ClassCastException here;
        // null passes and becomes an empty list.
        val response = value as SingleProductResponse?
        val colors = response?.skus?.let { skus ->
            skus.extractColors()
        } ?: emptyList()
        unsafeFlow.emit(colors)
    }
}
