/*
 * Feeds the share sheet's three-column user grid. It chooses between the followings list and the
 * general users list and routes paging and retry to the matching ShopViewModel loader. The search
 * text and the selected users are MutableState objects owned by ShopScreenContent, so edits made
 * here are seen by the share sheet too. The choice is evaluated during composition for the items,
 * loading flag and error, and again inside the load-more and retry lambdas when they are called.
 */
package `in`.obrilor.next.ui.screens.shop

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
import `in`.obrilor.next.viewmodel.shop.ShopViewModel

internal class ShopShareUserGrid(
    private val followingUsersState: State<List<KeyedItem<UserInfo>>>,
    private val viewModel: ShopViewModel,
    private val myInfoState: State<UserInfo>,
    private val searchState: MutableState<String>,
    private val usersState: State<List<KeyedItem<UserInfo>>>,
    private val usersLoadingState: State<Boolean>,
    private val followingsLoadingState: State<Boolean>,
    private val usersErrorState: State<String?>,
    private val followingsErrorState: State<String?>,
    private val selectedUsersState: MutableState<List<String>>
) {

    // The followings list is used while it has entries and no search query is entered;
    // otherwise the general users list is shown.
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The same condition appears five times and must stay identical in all of them, or the
        // grid could show one list while paging or retrying the other. For example, five
        // followings and an empty query pick followings, while the query "a" or an empty
        // followings list picks users.
        PaginatedLazyVerticalGrid(
            modifier = Modifier,
            items = if (followingUsersState.value
                    .isNotEmpty() && searchState.value.length <= 0
            ) followingUsersState.value else usersState.value,
            isLoading = if (followingUsersState.value
                    .isNotEmpty() && searchState.value.length <= 0
            ) followingsLoadingState.value else usersLoadingState.value,
            columns = 3,
            onLoadMore = remember(
                followingUsersState,
                viewModel,
                myInfoState
            ) {
                {
                    // searchState is not a remember key, but the lambda reads its value when
                    // called, so the current query is still used.
                    if (followingUsersState.value
                            .isNotEmpty() && searchState.value.length <= 0
                    ) {
                        viewModel.loadNextFollowingUsersOrFallback(myInfoState.value.id)
                    } else {
                        viewModel.loadNextUsers(searchState.value)
                    }
                }
            },
            error = if (followingUsersState.value
                    .isNotEmpty() && searchState.value.length <= 0
            ) followingsErrorState.value else usersErrorState.value,
            onRetry = remember(
                followingUsersState,
                viewModel
            ) {
                {
                    // The retry picks its list by the same rule at call time, so it retries the
                    // list the grid is showing.
                    if (followingUsersState.value
                            .isNotEmpty() && searchState.value.length <= 0
                    ) {
                        viewModel.loadFollowingsRetry()
                    } else {
                        viewModel.loadUsersRetry()
                    }
                }
            },
            key = { keyed -> keyed.key },
            itemContent = { keyed: KeyedItem<UserInfo> ->
                val user = keyed.data
                val isSelected = selectedUsersState.value.contains(user.id)

                // Only a single user can be selected at a time; clicking a selected user clears the selection.
                val onClick = remember(isSelected, user) {
                    {
                        // isSelected is captured at composition and is a remember key, so the
                        // lambda is rebuilt when the selection changes. With [u1] selected,
                        // tapping u1 gives [] and tapping u2 gives [u2].
                        selectedUsersState.value = if (isSelected) emptyList() else listOf(user.id)
                    }
                }

                ShareUserItem(
                    user = user,
                    isSelected = isSelected,
                    onClick = onClick,
                )
            },
        )
    }
}
