package `in`.obrilor.next.viewmodel.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.FollowBody
import com.example.netwokmodule.model.Output.FollowerResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.repository.FollowerUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FollowersListViewModel @Inject constructor(
    private val followerUserRepository: FollowerUserRepository,
    private val userManager: UserManager,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private val _users = PaginationState<KeyedItem<FollowerResponse>>()
    val users = _users.items
    val usersLoading: MutableStateFlow<Boolean> = _users.isLoading
    val usersError: MutableStateFlow<String?> = _users.error

    val myInfo = userManager.userInfo

    fun loadNextPage(id: String) {
        _users.loadNextPage(
            scope = viewModelScope,
            request = { page -> followerUserRepository.followersResponse(id, page, "20", context).toGenericResponse { it.followsRo } },
            transform = { item: FollowerResponse, i -> KeyedItem("${item.id}_$i", item) }
        )
    }

    fun loadUsersRetry() = _users.retry()

    fun refresh(id: String) {
        _users.reset()
        loadNextPage(id)
    }

    fun followUser(userId: String, follow: Boolean) {
        viewModelScope.launch {
            val result = if (follow) {
                followerUserRepository.followResponse(FollowBody().apply { followingID = userId }, context)
            } else {
                followerUserRepository.unFollowResponse(userId, context)
            }
            if (result is UiState.Success) {
                _users.updateItem({ it.data.userInfo.id == userId }) { it.copy(data = it.data.copy(isFollow = follow)) }
                userManager.emitFollowChange(userId, follow)
            }
        }
    }
}
