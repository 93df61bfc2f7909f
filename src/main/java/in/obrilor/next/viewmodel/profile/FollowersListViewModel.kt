/*
 * Supplies the followers variant of the follow list view model.
 */
package `in`.obrilor.next.viewmodel.profile

import android.content.Context
import com.example.netwokmodule.repository.FollowerUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.manager.UserManager
import javax.inject.Inject

@HiltViewModel
class FollowersListViewModel @Inject constructor(
    followerUserRepository: FollowerUserRepository,
    userManager: UserManager,
    @ApplicationContext context: Context,
) : FollowListViewModel(followerUserRepository, userManager, context) {
    /**
     * Twenty followers per page for the given user id, using the shared repository and application
     * context.
     */
    override suspend fun fetchPage(id: String, page: String) = followerUserRepository.followersResponse(id, page, "20", context)
}
