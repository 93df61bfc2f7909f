/*
 * Singleton session holder that combines the shared token from TokenManager, the profile fetched
 * from UserRepository, a pending gift id and a stream of follow changes. saveToken and updateUser
 * both finish by reloading the profile, and logout clears both the token and the in-memory
 * profile.
 */
package `in`.obrilor.next.manager

import android.content.Context
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.input.EditProfileBody
import com.example.netwokmodule.repository.UserRepository
import com.example.utilsmodule.TokenManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class UserManager @Inject constructor(
    private val userRepository: UserRepository,
    @ApplicationContext private val context: Context
) {
    private val _userInfo = MutableStateFlow(UserInfo())
    val userInfo: MutableStateFlow<UserInfo> = _userInfo

    /**
     * With no replay or buffer, emit suspends until every current subscriber receives the event,
     * and an event sent with no subscriber is lost.
     */
    private val _followEvent = MutableSharedFlow<FollowEvent>()
    val followEvent: SharedFlow<FollowEvent> = _followEvent

    private val _giftId = MutableStateFlow<String?>(null)
    val giftId: MutableStateFlow<String?> = _giftId

    fun setGiftId(id: String) {
        _giftId.value = id
    }

    suspend fun emitFollowChange(userId: String, isFollowing: Boolean) {
        _followEvent.emit(FollowEvent(userId, isFollowing))
    }

    val token: StateFlow<String?> = TokenManager.token

    /**
     * Stores the token first and then reloads the profile; a failed reload leaves the previous
     * userInfo in place.
     */
    suspend fun saveToken(userToken: String?) {
        TokenManager.saveToken(context, userToken)
        loadUser()
    }

    suspend fun loadUser() {
        when (val result = userRepository.profileResponse(context)) {
            is UiState.Success -> _userInfo.value = result.data
            else -> {}
        }
    }

    suspend fun updateUser(body: EditProfileBody) {
        // The profile reload runs whatever this patch call returns.
        userRepository.editUserPatchResponse(body)
        loadUser()
    }

    fun clearUserInfo() {
        _userInfo.value = UserInfo()
    }

    /**
     * Saves a null token, clears TokenManager, then resets userInfo; giftId is left as it was.
     */
    fun logout() {
        TokenManager.saveToken(context, null)
        TokenManager.clear(context)
        clearUserInfo()
    }
}
