/*
 * Shows the full review list in a sheet by passing the comment states' current values to
 * ReviewView. It also passes callbacks that load the next comment page for this id, retry loading,
 * open the more menu for a comment, set showReviewListState to false, and open the submit-comment
 * modal. ProductReviewsItem sets that same flag to true to open this sheet.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.example.netwokmodule.model.Output.CommentItemResponse

import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.viewmodel.SingleProductViewModel

internal class ProductReviewsSheet(
    private val viewModel: SingleProductViewModel,
    private val id: String,
    private val commentsState: State<List<KeyedItem<CommentItemResponse>>>,
    private val commentsLoadingState: State<Boolean>,
    private val commentsErrorState: State<String?>,
    private val showReviewListState: MutableState<Boolean>,
) {
  @Composable
  operator fun invoke() {
    ReviewView(
        commentsState.value,
        commentsLoadingState.value,
        commentsErrorState.value,
        { viewModel.loadNextCommentPage(id) },
        { viewModel.loadCommentsRetry() },
        { commentId: String -> viewModel.showMoreModal(commentId) },
        { showReviewListState.value = false },
        { viewModel.submitCommentModalState(true) },
    )
  }
}
