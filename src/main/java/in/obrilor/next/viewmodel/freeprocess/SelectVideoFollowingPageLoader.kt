package `in`.obrilor.next.viewmodel.freeprocess

import com.example.netwokmodule.model.Output.FollowerResponse
import `in`.obrilor.next.utils.GenericPaginationResult
import `in`.obrilor.next.utils.toGenericResponse

internal class SelectVideoFollowingPageLoader(
    private val viewModel: SelectVideoViewModel,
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
