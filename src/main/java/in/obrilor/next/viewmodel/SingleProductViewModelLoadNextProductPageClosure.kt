/*
 * Loads one page of a shop's products for a category slug, given a page cursor. The request key
 * and slug are captured when the loader is created. Each call compares the captured key with the
 * view model's current key before fetching anything. The response's preview list then becomes the
 * pagination result.
 */
package `in`.obrilor.next.viewmodel

import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.utils.GenericPaginationResult
import `in`.obrilor.next.utils.toGenericResponse

internal class SingleProductViewModelLoadNextProductPageClosure(
    private val requestKeySnapshot: String,
    private val viewModel: SingleProductViewModel,
    private val shopId: String,
    private val slugSnapshot: String
) : suspend (String) -> GenericPaginationResult<SingleProductResponse> {

    override suspend fun invoke(cursor: String): GenericPaginationResult<SingleProductResponse> {

        // A newer category request has replaced the one this page belongs to
        if (requestKeySnapshot != viewModel.categoryRequestKey) {
            return GenericPaginationResult.Error
        }


        // The page size is fixed at ten, and text and isFree stay null, so only the shop id and
        // slug filter the results.
        val response = viewModel.shopProductRepository.shopProductFind(
            page = cursor,
            size = "10",
            text = null,
            shopID = shopId,
            slug = slugSnapshot,
            isFree = null
        )
        return response.toGenericResponse {
            it.shopProductsPreviewRo
        }
    }
}
