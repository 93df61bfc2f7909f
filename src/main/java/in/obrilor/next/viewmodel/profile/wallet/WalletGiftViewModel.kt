/*
 * Backs a screen for gifting wallet points to another user. It loads the current wallet once at
 * creation, checks a typed gift amount against the wallet's point balance, and toggles a send
 * modal. Recipient candidates come from two paginated lists: the given user's followings first,
 * then a general user search. Both lists wrap each user as a keyed item. When the followings
 * source reports no further pages, paging continues on the search list with an empty query.
 */
package `in`.obrilor.next.viewmodel.profile.wallet

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.FollowerResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.WalletResponse
import com.example.netwokmodule.repository.FollowerUserRepository
import com.example.netwokmodule.repository.UserRepository
import com.example.netwokmodule.repository.WalletRepository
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
class WalletGiftViewModel @Inject constructor(

    private val walletRepository: WalletRepository,
    private val followerUserRepository: FollowerUserRepository,
    private val userRepository: UserRepository,
    userManager: UserManager,
    @ApplicationContext private val context: Context

) : ViewModel() {
    /**
     * Starts true and is cleared only after the single wallet request in loadWallet finishes,
     * whatever its result.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading

    private val _followingUsers =
        PaginationState<KeyedItem<UserInfo>>()
    val followingUsers = _followingUsers.items
    private val _users = PaginationState<KeyedItem<UserInfo>>()
    val users = _users.items
    private val _wallet = MutableStateFlow(WalletResponse())
    val wallet = _wallet

    private val _giftAmount = MutableStateFlow("0")
    val giftAmount = _giftAmount

    private val _sendModal = MutableStateFlow(false)
    val sendModal = _sendModal

    /**
     * Recomputed only inside onGiftAmountChange, so it reflects the wallet held at the last edit;
     * a wallet that finishes loading afterwards does not refresh it.
     */
    private val _isError = MutableStateFlow(false)
    val isError = _isError

    val usersLoading = _users.isLoading
    val usersError = _users.error

    val followingsLoading = _followingUsers.isLoading
    val followingsError = _followingUsers.error

    val user = userManager.userInfo

    init {
        loadWallet()
    }


    fun loadUsersRetry() = _users.retry()
    fun loadFollowingsRetry() = _followingUsers.retry()

    fun onGiftAmountChange(value: String) {
        _giftAmount.value = value
        val point = _wallet.value.point
        // Example: amount "150" against point "120" parses to 150 > 120, which sets the error;
        // "50" clears it. Input that does not parse, such as an empty string, falls through to the
        // plain text comparison.
        val amount = value.toBigDecimalOrNull()
        val balance = point.toBigDecimalOrNull()
        // Compare numerically when both values parse, as text otherwise
        _isError.value = if (amount != null && balance != null) amount > balance else value > point
    }

    fun showModal() {
        _sendModal.value = true
    }

    fun hideModal() {
        _sendModal.value = false
    }

    fun loadNextFollowingUsersOrFallback(id: String) {
        viewModelScope.launch {
            // Passes the launched coroutine as the scope, and the page value supplied as it goes
            // to followingResponse's second argument. Keys join the follow id with the item index,
            // so the same id at different indexes still yields distinct keys.
            _followingUsers.loadNextPage(this, request = {
                followerUserRepository
                    .followingResponse(id, it, context = context, size = "20")
                    .toGenericResponse { it.followsRo }
            }, transform = { item: FollowerResponse, index: Int ->
                KeyedItem("${item.id}_$index", item.userInfo)
            }, onFinished = { hasMore ->
                if (!hasMore) {
                    // Following exhausted → fall back to all users
                    loadNextUsers("")
                }
            })
        }

    }

    /**
     * Searches users by text, 20 per page. With reset true the paginated state is cleared before
     * the request, which is how a new query is started rather than continuing the current one.
     */
    fun loadNextUsers(
        text: String, reset: Boolean = false
    ) {
        if (reset) _users.reset()

        _users.loadNextPage(
            scope = viewModelScope, request = {
                userRepository.searchResponse(text = text, size = "20", page = it).toGenericResponse { response ->
                    response.usersRo
                }
            }, transform = { user: UserInfo, index: Int ->
                KeyedItem("${user.id}_$index", user)
            })

    }

    /**
     * Only Success replaces the wallet. On Error or Loading it keeps the default WalletResponse,
     * so gift checks compare against that default point value.
     */
    private fun loadWallet() {
        viewModelScope.launch {
            when (val result = walletRepository.myResponse(context)) {

                is UiState.Success -> {
                    _wallet.value = result.data
                }

                is UiState.Error -> {

                }

                UiState.Loading -> {

                }
            }
            _isLoading.value = false
        }
    }
}
