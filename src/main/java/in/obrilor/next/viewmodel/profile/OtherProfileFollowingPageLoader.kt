package `in`.obrilor.next.viewmodel.profile

import com.example.netwokmodule.model.Output.FollowerResponse
import `in`.obrilor.next.utils.GenericPaginationResult
import `in`.obrilor.next.utils.toGenericResponse

/**
 * Loads the next page of users that the given user is following.
 *
 * Uses the follower repository to fetch a page of following items.
 *
 * @param model view model providing the repository and context
 * @param id id of the user whose followings are loaded
 */
internal class OtherProfileFollowingPageLoader(
    private val model: OtherProfileViewModel,
    private val id: String,
) : suspend (String) -> GenericPaginationResult<FollowerResponse> {

    /**
     * @param pageToken next page token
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
