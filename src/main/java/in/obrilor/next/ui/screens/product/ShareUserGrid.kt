/*
 * Returns the content lambda for the share sheet's user grid. While the viewer has followings and
 * the search text is empty, it shows the followings list with its own loading and error state;
 * otherwise it shows the user search results. Retry and load-more go to whichever list is shown.
 * Tapping a user makes them the only selection, and tapping them again clears it.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.example.netwokmodule.model.Output.UserInfo

import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.components.ShareUserItem
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.viewmodel.SingleProductViewModel

internal fun ShareUserGrid(
    followingUsers: State<List<KeyedItem<UserInfo>>>,
    viewModel: SingleProductViewModel,
    user: State<UserInfo>,
    search: MutableState<String>,
    users: State<List<KeyedItem<UserInfo>>>,
    usersLoading: State<Boolean>,
    followingsLoading: State<Boolean>,
    usersError: State<String?>,
    followingsError: State<String?>,
    selectedUsers: MutableState<List<String>>,
): @Composable (ColumnScope.() -> Unit) {
    // Followings are listed while there are any and no search query is entered
    return {
        // The lambda is remembered, but it reads followingUsers and search only when called, so it
        // acts on the current list and query rather than the ones present when it was remembered.
        val retryLoad: () -> Unit = remember(followingUsers, viewModel) {
            {
                if (followingUsers.value.isNotEmpty() && search.value.length <= 0) {
                    viewModel.loadFollowingsRetry()
                } else {
                    viewModel.loadUsersRetry()
                }
            }
        }

        val loadMore: () -> Unit = remember(followingUsers, viewModel, user) {
            {
                if (followingUsers.value.isNotEmpty() && search.value.length <= 0) {
                    viewModel.loadNextFollowingUsersOrFallback(user.value.id)
                } else {
                    viewModel.loadNextUsers(search.value)
                }
            }
        }

        // The same followings-or-search test is repeated for items, loading and error. For
        // example, with followings present and the search text "ab", the grid gets the users list,
        // usersLoading and usersError.
        PaginatedLazyVerticalGrid(
            modifier = Modifier,
            items = if (followingUsers.value.isNotEmpty() && search.value.length <= 0) followingUsers.value else users.value,
            isLoading = if (followingUsers.value
                    .isNotEmpty() && search.value.length <= 0
            ) followingsLoading.value
            else usersLoading.value,
            error = if (followingUsers.value
                    .isNotEmpty() && search.value.length <= 0
            ) followingsError.value
            else usersError.value,
            onRetry = retryLoad,
            onLoadMore = loadMore,
            key = { it.key },
            itemContent = { item ->
                val user = item.data
                val selected = selectedUsers.value.contains(user.id)
                val toggle = remember(selected, user) {
                    {
                        // This replaces the list rather than adding to it. Tapping the selected
                        // user clears the list, and tapping another user selects only them, so at
                        // most one receiver id is held.
                        selectedUsers.value = if (selected) emptyList() else listOf(user.id)
                    }
                }
                ShareUserItem(
                    user = user,
                    isSelected = selected,
                    onClick = toggle
                )
            },
            columns = 3,
        )
    }
}
