package `in`.obrilor.next.viewmodel.home

import com.example.netwokmodule.model.Output.FollowerResponse
import `in`.obrilor.next.utils.GenericPaginationResult
import `in`.obrilor.next.utils.toGenericResponse

internal class ReelTabFollowingPageLoader(
    private val viewModel: ReelTabViewModel,
    private val id: String,
) : suspend (String) -> GenericPaginationResult<FollowerResponse> {
    override suspend fun invoke(cursor: String): GenericPaginationResult<FollowerResponse> {
        val response =
            viewModel.followerUserRepository.followingResponse(
                id, cursor, "20", viewModel.context
            )
        return response.toGenericResponse { it.followsRo }
    }
}
