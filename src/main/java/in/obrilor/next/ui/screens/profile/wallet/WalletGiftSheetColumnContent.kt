/*
 * Renders the gift recipient picker as a paginated three-column grid that switches between the
 * followed users and the general user list. The choice depends on whether any followings exist and
 * the search text is empty. That same choice steers which list, loading flag and error the grid
 * shows, and which view-model call retry and load-more make. Selection state is handed to each
 * cell.
 */
package `in`.obrilor.next.ui.screens.profile.wallet

import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.example.netwokmodule.model.Output.UserInfo

import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.viewmodel.profile.wallet.WalletGiftViewModel

internal class WalletGiftSheetColumnContent(
    private val followingUsers: State<List<KeyedItem<UserInfo>>>,
    private val viewModel: WalletGiftViewModel,
    private val user: State<UserInfo>,
    private val search: MutableState<String>,
    private val users: State<List<KeyedItem<UserInfo>>>,
    private val usersLoading: State<Boolean>,
    private val followingsLoading: State<Boolean>,
    private val usersError: State<String?>,
    private val followingsError: State<String?>,
    private val selectedUsers: MutableState<List<String>>,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Followings are shown while there are any and no search text is entered
        val showFollowings = followingUsers.value.isNotEmpty() &&
            WalletGiftSheet.searchTextOf(search).isEmpty()
        // The lambda re-reads the followings and the search text when it is called, rather than
        // using showFollowings, so a retry after the search changes targets the list then on
        // screen even though search is not a remember key.
        val retryLoad = remember(followingUsers, viewModel) {
            {
                if (followingUsers.value.isNotEmpty() && WalletGiftSheet.searchTextOf(search).isEmpty()) {
                    viewModel.loadFollowingsRetry()
                } else {
                    viewModel.loadUsersRetry()
                }
            }
        }
        // Followings are paged by the current user's id, read at call time; otherwise the next
        // page of users is fetched for the current search text, which may be empty.
        val loadMore = remember(followingUsers, viewModel, user) {
            {
                if (followingUsers.value.isNotEmpty() && WalletGiftSheet.searchTextOf(search).isEmpty()) {
                    viewModel.loadNextFollowingUsersOrFallback(user.value.id)
                } else {
                    viewModel.loadNextUsers(WalletGiftSheet.searchTextOf(search))
                }
            }
        }
        PaginatedLazyVerticalGrid(
            items = if (showFollowings) followingUsers.value else users.value,
            isLoading = if (showFollowings) followingsLoading.value else usersLoading.value,
            columns = 3,
            error = if (showFollowings) followingsError.value else usersError.value,
            modifier = Modifier,
            key = remember { { it: KeyedItem<UserInfo> -> it.key } },
            onRetry = retryLoad,
            onLoadMore = loadMore,
            itemContent = { WalletGiftUserItemContent(selectedUsers)(it) },
        )
    }
}
