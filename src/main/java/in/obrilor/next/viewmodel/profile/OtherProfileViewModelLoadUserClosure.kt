/*
 * Fetches another user's profile, by username when one is given and by id otherwise. It writes the
 * result into the model's user and follow state, then asks the model to load the shop, post count
 * and next video page for that user.
 */
package `in`.obrilor.next.viewmodel.profile

import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Loads user details for either:
 * - username string
 * - user id, when no username is given
 *
 * Also updates:
 * - isFollowing
 * - shop info
 * - posts count
 * - videos
 *
 */
internal class OtherProfileViewModelLoadUserClosure(
    private val username: String?,
    private val model: OtherProfileViewModel,
    private val userId: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null or empty username falls to the id path, which requires a non-null userId; a null
        // userId throws here.
        if (username.isNullOrEmpty()) {
            val userInfo: UserInfo = model.userRepository.getByIdResponse(
                userId!!,
                model.context
            )
            model._user.value = userInfo
            model._isFollowing.value = userInfo.isFollow
            model.loadShop(userId)
            model.loadPostsCount(userId)
            model.loadNextVideoPage(userId)
        } else {
            // Error and Loading results leave the model's state untouched and start none of the
            // follow-up loads.
            when (val res = model.userRepository.getByUsernameResponse(username, model.context)) {
                is UiState.Error, UiState.Loading -> {
                }

                is UiState.Success -> {
                    val userInfo = res.data
                    model._user.value = userInfo
                    model._isFollowing.value = userInfo.isFollow
                    model.loadShop(userInfo.id)
                    model.loadPostsCount(userInfo.id)
                    model.loadNextVideoPage(userInfo.id)
                }
            }
        }
    }
}
