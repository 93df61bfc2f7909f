/*
 * Passes the current comment list, loading flag and error from the held states to
 * ProductReviewSummary as one lazy-list item, and turns the summary's callbacks into view-model
 * calls. The remembered lambdas are keyed only on viewModel, so they survive recompositions and
 * read the state holders only when invoked. Choosing to submit opens the submit-comment modal;
 * otherwise showReviewList is set to true to open the full review list.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.example.netwokmodule.model.Output.CommentItemResponse
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.viewmodel.SingleProductViewModel

internal class ProductReviewsItem(
    private val viewModel: SingleProductViewModel,
    private val comments: State<List<KeyedItem<CommentItemResponse>>>,
    private val commentsLoading: State<Boolean>,
    private val commentsError: State<String?>,
    private val showReviewList: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        val loadRetry =
            remember(viewModel) {
                { viewModel.loadCommentsRetry() }
            }
        val showMore =
            remember(viewModel) {
                { commentId: String -> viewModel.showMoreModal(commentId) }
            }
        // True means writing a review. False means expanding to the review sheet, whose visibility
        // is held in showReviewList.
        val toggleReviewList =
            remember(viewModel) {
                { submit: Boolean ->
                    if (submit) {
                        viewModel.submitCommentModalState(true)
                    } else {
                        showReviewList.value = true
                    }
                }
            }

        ProductReviewSummary(
            comments = comments.value,
            isLoading = commentsLoading.value,
            errorMessage = commentsError.value,
            loadRetry = loadRetry,
            showModalState = showMore,
            onLoadBottomSheet = toggleReviewList,
        )
    }
}
