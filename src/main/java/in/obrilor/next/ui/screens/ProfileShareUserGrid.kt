/*
 * Renders a three-column paginated grid of users to share with, picking between two data sources
 * on every recomposition. While the followed-users list is non-empty and the search text is empty,
 * the grid takes its items, loading flag, error, retry and load-more from the followings side of
 * ProfileViewModel. Otherwise all of them come from the general users side, and the search text is
 * passed to loadNextUsers. The selection is kept in selectedUsers, which holds at most one id
 * after any tap here.
 */
package `in`.obrilor.next.ui.screens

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
import `in`.obrilor.next.viewmodel.profile.ProfileViewModel

internal class ProfileShareUserGrid(
    private val followingUsers: State<List<KeyedItem<UserInfo>>>,
    private val viewModel: ProfileViewModel,
    private val user: State<UserInfo>,
    private val search: MutableState<String>,
    private val users: State<List<KeyedItem<UserInfo>>>,
    private val usersLoading: State<Boolean>,
    private val followingsLoading: State<Boolean>,
    private val usersError: State<String?>,
    private val followingsError: State<String?>,
    private val selectedUsers: MutableState<List<String>>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val modifier = Modifier
        // Followed users are shown while there are any and no search text is entered
        val list = if (this.followingUsers.value.isNotEmpty() && this.search.value.isEmpty()) this.followingUsers.value else this.users.value
        // The loading flag and the error below use the same test as the list, so they always
        // describe the list being shown.
        val z = if (this.followingUsers.value.isNotEmpty() && this.search.value.isEmpty()) this.followingsLoading.value else this.usersLoading.value
        val str =
            if (this.followingUsers.value.isNotEmpty() && this.search.value.isEmpty()) this.followingsError.value else this.usersError.value
        // The remembered lambdas read the States when they are called, so a retry made after the
        // search text changes still goes to the source shown at that moment.
        val function0: () -> Unit = remember(followingUsers, viewModel) {
            {
                if (followingUsers.value.isNotEmpty() && search.value.isEmpty()) {
                    viewModel.loadFollowingsRetry()
                } else {
                    viewModel.loadUsersRetry()
                }
            }
        }
        val function1: () -> Unit = remember(followingUsers, viewModel, user) {
            {
                if (followingUsers.value.isNotEmpty() && search.value.isEmpty()) {
                    // Paging through followings needs the profile owner's id, which is read from
                    // user each time the grid asks for more.
                    viewModel.loadNextFollowingUsersOrFallback(
                        user.value.id
                    )
                } else {
                    viewModel.loadNextUsers(search.value)
                }
            }
        }
        val function2 = remember { { s: KeyedItem<UserInfo> -> s.key } }
        PaginatedLazyVerticalGrid(
            modifier = modifier,
            isLoading = z,
            columns = 3,
            error = str,
            onRetry = function0,
            items = list,
            onLoadMore = function1,
            key = function2
        ) { item ->
            val data = item.data
            // Tapping a selected user clears the selection, and tapping any other user replaces
            // it: with [a] selected, tapping b gives [b] and tapping a gives [].
            val contains = selectedUsers.value.contains(data.id)
            val onClick: () -> Unit = remember(contains, data) {
                { selectedUsers.value = if (contains) emptyList() else listOf(data.id) }
            }
            ShareUserItem(
                data,
                contains,
                onClick
            )
        }
    }
}
