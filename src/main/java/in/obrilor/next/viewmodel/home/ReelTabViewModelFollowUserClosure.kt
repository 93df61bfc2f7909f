/*
 * Sends a follow or unfollow request for one user as a suspend lambda taking a CoroutineScope,
 * using the repository, context and state held by the passed ReelTabViewModel. On success it
 * broadcasts the change through userManager. On any other result it restores the saved video list.
 */
package `in`.obrilor.next.viewmodel.home

import com.example.netwokmodule.model.FollowBody
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.VideoItemResponse
import com.example.netwokmodule.model.Output.VideosResponse
import kotlinx.coroutines.CoroutineScope

internal class ReelTabViewModelFollowUserClosure(
    private val follow: Boolean,
    private val viewModel: ReelTabViewModel,
    private val userId: String,
    private val current: VideosResponse,
    private val previousVideos: List<VideoItemResponse>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // follow picks the call: false unfollows by userId alone, and true sends a FollowBody
        // whose followingID is userId.
        val response =
            if (!follow) {
                viewModel.followerUserRepository.unFollowResponse(
                    userId,
                    viewModel.context
                )
            } else {
                val body = FollowBody()
                body.followingID = userId
                viewModel.followerUserRepository.followResponse(
                    body,
                    viewModel.context
                )
            }

        val isSuccess = response is UiState.Success

        // Any result that is not UiState.Success restores previousVideos, wrapped in a new
        // ArrayList inside a copy of current.
        if (!isSuccess) {
            // rollback
            viewModel._videoResponse.value = current.copy(videosRo = ArrayList(previousVideos))
        }

        if (isSuccess) {
            // Listeners hear of the change only after success, with the same follow flag that was
            // sent.
            viewModel.userManager.emitFollowChange(userId, follow)
        }
    }
}
