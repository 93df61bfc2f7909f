/*
 * Picks the first SKU of a product whose color and size variations fit the given selection,
 * returning null if the product, its SKUs or a match are missing.
 */
package `in`.obrilor.next.viewmodel.basket

import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.Skus

internal class BasketViewModelSelectedSkuClosure :
    suspend (SingleProductResponse?, String?, String?) -> Skus? {
    override suspend fun invoke(
        product: SingleProductResponse?,
        color: String?,
        size: String?
    ): Skus? {
        return product
            ?.skus
            ?.firstOrNull {
                // Variations are found by name; a SKU without one gets null, which only a null or
                // empty selection matches.
                val selectedColor = it.variations.firstOrNull { it.name == "color" }?.value
                val selectedSize = it.variations.firstOrNull { it.name == "size" }?.value
                // A null or empty selection matches any value.
                (selectedColor == color || color.isNullOrEmpty()) &&
                        (selectedSize == size || size.isNullOrEmpty())
            }
    }
}
