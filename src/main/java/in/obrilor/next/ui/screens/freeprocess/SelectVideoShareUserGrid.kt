/*
 * Shows a three-column paginated grid of users to share with. It switches between two sources,
 * followed users and general users, and each source brings its own list, loading flag, error,
 * retry call and load-more call. The same check on followingUsers and searchQuery picks the source
 * for every one of these. The grid itself only reads state, and tapping a user is the only thing
 * that writes to selectedUsers.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.example.netwokmodule.model.Output.UserInfo

import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.components.ShareUserItem
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel

/**
 * Share sheet content: a paginated grid of users to share the video with.
 */
internal class SelectVideoShareUserGrid(
    private val followingUsers: State<List<KeyedItem<UserInfo>>>,
    private val viewModel: SelectVideoViewModel,
    private val currentUser: State<UserInfo>,
    private val searchQuery: MutableState<String>,
    private val usersData: State<List<KeyedItem<UserInfo>>>,
    private val usersLoading: State<Boolean>,
    private val followingsLoading: State<Boolean>,
    private val usersError: State<String?>,
    private val followingsError: State<String?>,
    private val selectedUsers: MutableState<List<String>>
) {
    /**
     * Reading followingUsers and searchQuery here makes this recompose when either one changes,
     * and each recompose picks the source again.
     */
    @Composable
    operator fun invoke(column: ColumnScope) {
        // Followed users are listed as long as there are any and no search query is entered
        val usersState = if (!followingUsers.value.isEmpty() && searchQuery.value.isEmpty()) {
            followingUsers
        } else {
            usersData
        }
        // The condition is repeated so the list, the loading flag and the error always come from
        // one source. For example, with followings present and the query "ab", all three come from
        // the users states.
        val statusState = if (!followingUsers.value.isEmpty() && searchQuery.value.isEmpty()) {
            followingsLoading
        } else {
            usersLoading
        }
        val errorState = if (!followingUsers.value.isEmpty() && searchQuery.value.isEmpty()) {
            followingsError
        } else {
            usersError
        }

        // The condition is checked again when retry runs, so it follows the query as it is at tap
        // time.
        val onRetry = {
            if (!followingUsers.value.isEmpty() && searchQuery.value.isEmpty()) {
                viewModel.loadFollowingsRetry()
            } else {
                viewModel.loadUsersRetry()
            }
        }

        // Loading more followings needs the current user's id, while loading more search results
        // passes the query text read at call time.
        val onLoadMore = {
            if (!followingUsers.value.isEmpty() && searchQuery.value.isEmpty()) {
                viewModel.loadNextFollowingUsersOrFallback(currentUser.value.id)
            } else {
                viewModel.loadNextUsers(searchQuery.value)
            }
        }

        // Grid keys come from KeyedItem.key rather than from position in the list.
        val keyFunc = { it: KeyedItem<UserInfo> -> it.key }

        // isSelected is captured for each item during composition. Tapping a selected user clears
        // the list, and tapping any other user replaces the list with that user's id alone.
        PaginatedLazyVerticalGrid(
            modifier = Modifier,
            items = usersState.value,
            isLoading = statusState.value,
            error = errorState.value,
            onRetry = onRetry,
            columns = 3,
            onLoadMore = onLoadMore,
            key = keyFunc,
            itemContent = { item: KeyedItem<UserInfo> ->
                val data = item.data
                val isSelected = data.id in selectedUsers.value
                ShareUserItem(
                    data,
                    isSelected,
                    {
                        // Only one user can be selected at a time
                        selectedUsers.value = if (isSelected) emptyList() else listOf(data.id)
                    }
                )
            }
        )
    }
}
