package `in`.obrilor.next.viewmodel

import com.example.netwokmodule.model.Output.FollowerResponse
import `in`.obrilor.next.utils.GenericPaginationResult
import `in`.obrilor.next.utils.toGenericResponse

internal class SingleProductFollowingPageLoader(
    private val viewModel: SingleProductViewModel,
    private val id: String
) : suspend (String) -> GenericPaginationResult<FollowerResponse> {

    override suspend fun invoke(cursor: String): GenericPaginationResult<FollowerResponse> {
        val response = viewModel.followerUserRepository.followingResponse(
            id,
            cursor,
            "20",
            viewModel.context
        )
        return response.toGenericResponse { it.followsRo }
    }
}
