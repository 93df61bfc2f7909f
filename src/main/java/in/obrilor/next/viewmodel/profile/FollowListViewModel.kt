/*
 * Holds the shared paging and follow logic for follow lists. Subclasses choose which list by
 * implementing fetchPage, and this class maps each page's followsRo into keyed rows.
 */
package `in`.obrilor.next.viewmodel.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.FollowBody
import com.example.netwokmodule.model.Output.FollowerResponse
import com.example.netwokmodule.model.Output.FollowersResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.repository.FollowerUserRepository
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** A user's followers or followings, paged, with follow and unfollow from the list. */
abstract class FollowListViewModel(
    protected val followerUserRepository: FollowerUserRepository,
    private val userManager: UserManager,
    protected val context: Context,
) : ViewModel() {

    /**
     * Fetches one page for the profile id; PaginationState passes the page number in as a string.
     */
    protected abstract suspend fun fetchPage(id: String, page: String): UiState<FollowersResponse>

    private val _users = PaginationState<KeyedItem<FollowerResponse>>()
    val users = _users.items
    val usersLoading: MutableStateFlow<Boolean> = _users.isLoading
    val usersError: MutableStateFlow<String?> = _users.error

    val myInfo = userManager.userInfo

    fun loadNextPage(id: String) {
        _users.loadNextPage(
            scope = viewModelScope,
            request = { page -> fetchPage(id, page).toGenericResponse { it.followsRo } },
            transform = { item: FollowerResponse, i -> KeyedItem("${item.id}_$i", item) }
        )
    }

    fun loadUsersRetry() = _users.retry()

    /**
     * Reset comes before loading, so paging restarts for the given id.
     */
    fun refresh(id: String) {
        _users.reset()
        loadNextPage(id)
    }

    /**
     * Nothing changes on failure. On success, isFollow is updated on the matching rows, then
     * UserManager is told so that other screens can react.
     */
    fun followUser(userId: String, follow: Boolean) {
        viewModelScope.launch {
            val result = if (follow) {
                followerUserRepository.followResponse(FollowBody().apply { followingID = userId }, context)
            } else {
                followerUserRepository.unFollowResponse(userId, context)
            }
            if (result is UiState.Success) {
                // Matches on the followed user's id, not on the follow-record id used in the keys.
                _users.updateItem({ it.data.userInfo.id == userId }) { it.copy(data = it.data.copy(isFollow = follow)) }
                userManager.emitFollowChange(userId, follow)
            }
        }
    }
}
