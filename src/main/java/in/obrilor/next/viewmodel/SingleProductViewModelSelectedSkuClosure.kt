/*
 * Returns the first SKU matching the chosen color and size variations, or null if the product or
 * SKU list is null or nothing matches.
 */
package `in`.obrilor.next.viewmodel

import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.Skus

internal class SingleProductViewModelSelectedSkuClosure :
    suspend (SingleProductResponse?, String?, String?) -> Skus? {

    override suspend fun invoke(
        response: SingleProductResponse?,
        color: String?,
        size: String?
    ): Skus? {
        // Checks run in list order, so with both choices empty the first SKU is returned, and if
        // several SKUs match, the earliest one wins.
        return response?.skus?.find { sku ->
            val skuColor =
                sku.variations.find { it.name == "color" }?.value
            val skuSize =
                sku.variations.find { it.name == "size" }?.value

            // An empty selection matches any value
            (skuColor == color || color.isNullOrEmpty()) &&
                    (skuSize == size || size.isNullOrEmpty())
        }
    }
}
