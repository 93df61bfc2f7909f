/*
 * Maps each product response in the upstream flow to the colors extracted from its skus, emitting
 * an empty list whenever the response or its skus are null.
 */
package `in`.obrilor.next.viewmodel

import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.ui.model.extractColors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Special flow, mapping SingleProductResponse? to List<String> of colors.
 */
fun Flow<SingleProductResponse?>.mapToColors(): Flow<List<String>> {
    return transform { response ->
        val colors = response?.skus?.let { skus ->
            skus.extractColors()
        } ?: emptyList()
        // Emits once per upstream value, so a null response still reaches collectors.
        emit(colors)
    }
}
