/*
 * Sends a like or unlike request for one product when invoked with a coroutine scope, using the
 * view model's like repository and context. The caller passes in the product as it was before the
 * change. If the result is anything other than a success, that product is written back to the view
 * model's product state.
 */
package `in`.obrilor.next.viewmodel

import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CreateLikeShopProductBody
import kotlinx.coroutines.CoroutineScope

internal class SingleProductViewModelLikeProductClosure(
    private val isLike: Boolean,
    private val viewModel: SingleProductViewModel,
    private val productId: String,
    private val previousProduct: SingleProductResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Liking sends a request body that carries the product id, while unliking passes the id
        // directly; both results are checked the same way below.
        val result = if (isLike) {
            viewModel.shopProductLikeRepository.likeResponse(
                CreateLikeShopProductBody().apply {
                    shopProductID = productId
                },
                viewModel.context
            )
        } else {
            viewModel.shopProductLikeRepository.unLikeResponse(productId, viewModel.context)
        }

        // Restore the product as it was before the like/unlike when the request fails
        if (result !is UiState.Success) {
            viewModel._product.value = previousProduct
        }
    }
}
