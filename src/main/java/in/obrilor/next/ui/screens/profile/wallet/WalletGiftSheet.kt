/*
 * Holds the gift sheet's state and wiring: the search text and the selected user ids live in
 * remembered state here, while the user lists, loading flags and errors come from the caller as
 * State. On entering composition, and again whenever the user id changes, it asks the view model
 * for following users. It builds WalletGiftSheetColumnContent from all of this and passes it to
 * GiftSheet, together with the current selection, the search text, a search callback and a send
 * callback that hides the modal.
 */
package `in`.obrilor.next.ui.screens.profile.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import com.example.netwokmodule.model.Output.UserInfo

import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.viewmodel.profile.wallet.WalletGiftViewModel

internal class WalletGiftSheet(
    private val viewModel: WalletGiftViewModel,
    private val user: State<UserInfo>,
    private val followingUsers: State<List<KeyedItem<UserInfo>>>,
    private val users: State<List<KeyedItem<UserInfo>>>,
    private val usersLoading: State<Boolean>,
    private val followingsLoading: State<Boolean>,
    private val usersError: State<String?>,
    private val followingsError: State<String?>,
) {
    @Composable
    operator fun invoke() {
        LaunchedEffect(viewModel, user.value.id) {
            viewModel.loadNextFollowingUsersOrFallback(user.value.id)
        }
        // Selection and search are remembered without keys, so they survive recomposition but
        // start empty again once the sheet leaves composition.
        val selectedUsers = remember { mutableStateOf(emptyList<String>()) }
        val search = remember { mutableStateOf("") }
        // Each search edit stores the text first and then asks the view model for users matching
        // it; the callback is rebuilt only if the view model changes.
        val onSearchValueChange = remember(viewModel) {
            { it: String ->
                setSearchText(search, it)
                viewModel.loadNextUsers(it, true)
            }
        }
        val activeColumn = WalletGiftSheetColumnContent(
            followingUsers = followingUsers,
            viewModel = viewModel,
            user = user,
            search = search,
            users = users,
            usersLoading = usersLoading,
            followingsLoading = followingsLoading,
            usersError = usersError,
            followingsError = followingsError,
            selectedUsers = selectedUsers,
        )
        GiftSheet(
            selectedUsers = selectedUsersOf(selectedUsers),
            searchText = searchTextOf(search),
            onSearchChange = onSearchValueChange,
            content = { activeColumn(this) },
            onSendClick = remember(viewModel) { { viewModel.hideModal() } },
        )
    }

    /**
     * These helpers read and write the two MutableStates, so code that holds only the state
     * objects can get or change them.
     */
    companion object {
        internal fun selectedUsersOf(selectedUsers: MutableState<List<String>>): List<String> = selectedUsers.value

        internal fun searchTextOf(search: MutableState<String>): String = search.value

        internal fun setSelectedUsers(
            selectedUsers: MutableState<List<String>>,
            value: List<String>,
        ) {
            selectedUsers.value = value
        }

        private fun setSearchText(
            search: MutableState<String>,
            value: String,
        ) {
            search.value = value
        }
    }
}
