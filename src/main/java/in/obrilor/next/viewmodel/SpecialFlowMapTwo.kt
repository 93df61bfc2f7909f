/*
 * Maps each product response in the upstream flow to the sizes extracted from its skus,
 * substituting an empty list for a null response or null skus.
 */
package `in`.obrilor.next.viewmodel

import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.ui.model.extractSizes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

/**
 * Special flow, mapping SingleProductResponse? to List<String> of size.
 */
fun Flow<SingleProductResponse?>.mapToSizeList(): Flow<List<String>> {
    return transform { response ->
        val sizes = response?.skus?.let { skus ->
            skus.extractSizes()
        } ?: emptyList()
        // One emission per upstream value, so nulls are never dropped.
        emit(sizes)
    }
}
