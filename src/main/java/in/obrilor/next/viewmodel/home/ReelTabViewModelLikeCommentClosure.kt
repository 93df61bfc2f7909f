/*
 * Sends a like or unlike for one comment as a suspend lambda taking a CoroutineScope. If the call
 * does not succeed, it puts the caller's saved comment list back into viewModel._comments. Nothing
 * is written on success.
 */
package `in`.obrilor.next.viewmodel.home

import com.example.netwokmodule.model.Output.CommentItemResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.CommentLikeBody
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import kotlinx.coroutines.CoroutineScope

internal class ReelTabViewModelLikeCommentClosure(
    private val isLike: Boolean,
    private val viewModel: ReelTabViewModel,
    private val commentId: String,
    private val previousCommentsExploreItems: List<KeyedItem<CommentItemResponse>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // isLike true sends a CommentLikeBody carrying commentId, and false calls unLike with
            // the bare id.
            val response =
                if (isLike) {
                    val commentLikeBody = CommentLikeBody()
                    commentLikeBody.commentID = commentId
                    viewModel.commentLikeRepository.like(
                        commentLikeBody,
                        viewModel.context,
                    )
                } else {
                    viewModel.commentLikeRepository.unLike(
                        commentId,
                        viewModel.context,
                    )
                }

            // A non-Success result and a thrown Exception lead to the same restore, so either way
            // the list equals previousCommentsExploreItems.
            if (response !is UiState.Success) {
                viewModel._comments.items.value = previousCommentsExploreItems
            }
        } catch (e: Exception) {
            viewModel._comments.items.value = previousCommentsExploreItems
        }
    }
}
