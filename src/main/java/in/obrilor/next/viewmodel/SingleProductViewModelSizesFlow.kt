/*
 * Maps a stream of possibly null products to their lists of sizes, emitting an empty list when the
 * product or its SKUs are null.
 */
package `in`.obrilor.next.viewmodel

import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.ui.model.extractSizes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<SingleProductResponse?>.sizesFlow(): Flow<List<String>> =
    map { it?.skus?.extractSizes().orEmpty() }
