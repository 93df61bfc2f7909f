package `in`.obrilor.next.viewmodel.profile

import com.example.netwokmodule.model.Output.FollowerResponse
import `in`.obrilor.next.utils.GenericPaginationResult
import `in`.obrilor.next.utils.toGenericResponse

/**
 * Loads the next page of users that the given user is following.
 *
 * @param model view model providing the repository and context
 * @param id user id
 */
internal class ProfileFollowingPageLoader(
    private val model: ProfileViewModel,
    private val id: String,
) : suspend (String) -> GenericPaginationResult<FollowerResponse> {

    /**
     * @param pageToken cursor for pagination
     */
    override suspend fun invoke(pageToken: String): GenericPaginationResult<FollowerResponse> =
        model.followerUserRepository
            .followingResponse(
                id,
                pageToken,
                "20",
                model.context
            ).toGenericResponse { it.followsRo }
}
