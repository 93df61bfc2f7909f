/*
 * Sends a like or unlike for one video as a suspend lambda taking a CoroutineScope. On failure it
 * writes previousVideo back into videos at index and republishes the list. On success nothing
 * changes.
 */
package `in`.obrilor.next.viewmodel.home

import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.VideoItemResponse
import com.example.netwokmodule.model.Output.VideosResponse
import com.example.netwokmodule.model.input.LikeVideoBody
import kotlinx.coroutines.CoroutineScope

internal class ReelTabViewModelLikeVideoClosure(
    private val isLike: Boolean,
    private val viewModel: ReelTabViewModel,
    private val videoId: String,
    private val videos: MutableList<VideoItemResponse>,
    private val index: Int,
    private val previousVideo: VideoItemResponse,
    private val current: VideosResponse
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isLike true posts a LikeVideoBody holding videoId, and false unlikes by id alone.
        val likeResponse =
            if (isLike) {

                val body = LikeVideoBody()
                body.videoID = videoId
                viewModel.videoLikeRepository.likeResponse(body, viewModel.context)

            } else {
                viewModel.videoLikeRepository.unLikeResponse(videoId, viewModel.context)

            }

        if (likeResponse is UiState.Success) {
            // Success: keep optimistic state
        } else {
            // ROLLBACK
            videos[index] = previousVideo
            // videos is changed in place first, so index must be a valid position in it. It is
            // then copied into a new ArrayList inside a copy of current.
            viewModel._videoResponse.value = current.copy(videosRo = ArrayList(videos))

        }
    }
}
