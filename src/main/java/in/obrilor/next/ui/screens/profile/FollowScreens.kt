/*
 * Shows paginated user lists for the following and follower pages, which differ only in their
 * ViewModel and title. Each screen turns a null shopId into an empty id, refreshes its ViewModel
 * for that id, collects users, loading and error, and passes them to FollowList with callbacks
 * bound to the same id. FollowList draws a header, then either an empty message or
 * PaginatedLazyColumn, with one UserItemWithButton per user whose button reports the requested
 * follow state to onFollow.
 */
package `in`.obrilor.next.ui.screens.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.FollowerResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.PaginatedLazyColumn
import `in`.obrilor.next.ui.components.UserItemWithButton
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.profile.FollowersListViewModel
import `in`.obrilor.next.viewmodel.profile.FollowingListViewModel

/** Users the given user follows. */
@Composable
fun FollowingScreen(
    modifier: Modifier = Modifier,
    shopId: String?,
    navController: NavController,
    viewModel: FollowingListViewModel = hiltViewModel(),
) {
    val id = shopId.orEmpty()
    // Runs on entry and again when the id changes, so the list reloads for a different user.
    LaunchedEffect(id) { viewModel.refresh(id) }
    val users by viewModel.users.collectAsState()
    val loading by viewModel.usersLoading.collectAsState()
    val error by viewModel.usersError.collectAsState()
    // Retry, next page and follow all go to the same ViewModel, and onLoadMore passes the id this
    // screen loaded.
    FollowList(
        modifier, "دنبال شونده", users, loading, error, navController,
        onRetry = viewModel::loadUsersRetry,
        onLoadMore = { viewModel.loadNextPage(id) },
        onFollow = viewModel::followUser
    )
}

/** Users who follow the given user. */
@Composable
fun FollowersScreen(
    modifier: Modifier = Modifier,
    shopId: String?,
    navController: NavController,
    viewModel: FollowersListViewModel = hiltViewModel(),
) {
    val id = shopId.orEmpty()
    LaunchedEffect(id) { viewModel.refresh(id) }
    val users by viewModel.users.collectAsState()
    val loading by viewModel.usersLoading.collectAsState()
    val error by viewModel.usersError.collectAsState()
    // Same wiring as FollowingScreen, with the followers ViewModel and a title from string
    // resources.
    FollowList(
        modifier, stringResource(R.string.follower), users, loading, error, navController,
        onRetry = viewModel::loadUsersRetry,
        onLoadMore = { viewModel.loadNextPage(id) },
        onFollow = viewModel::followUser
    )
}

/**
 * Shared body of both screens. It holds no state and only draws what it is given.
 */
@Composable
private fun FollowList(
    modifier: Modifier,
    title: String,
    users: List<KeyedItem<FollowerResponse>>,
    loading: Boolean,
    error: String?,
    navController: NavController,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onFollow: (String, Boolean) -> Unit,
) {
    val colors = LocalAppColors.current
    Scaffold(
        modifier = modifier,
        topBar = { CustomHeader(Modifier.statusBarsPadding(), title = title, onBackClick = { navController.popBackStack() }) }
    ) { paddingValues ->
        Box(Modifier.fillMaxSize().background(colors.background).padding(paddingValues), contentAlignment = Alignment.Center) {
            // The empty message shows only when there are no users, nothing is loading and there
            // is no error. Otherwise PaginatedLazyColumn shows the loading, error and retry
            // states.
            if (users.isEmpty() && !loading && error == null) {
                Text(
                    stringResource(R.string.this_user_dont_have_follower),
                    style = TextStyle(color = colors.stroke, fontSize = 14.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
                )
            } else {
                // Rows are keyed by KeyedItem.key, so a row keeps its identity when pages are
                // appended or its follow state changes.
                PaginatedLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = users,
                    isLoading = loading,
                    error = error,
                    onRetry = onRetry,
                    onLoadMore = onLoadMore,
                    key = { it.key },
                ) { item, _ ->
                    val user = item.data.userInfo
                    // The label follows isFollow, and the button passes the opposite state, so
                    // tapping a followed user's button calls onFollow(id, false). Tapping the row
                    // opens that user's profile with an empty second argument.
                    UserItemWithButton(
                        userInfo = user,
                        isFollowing = item.data.isFollow,
                        buttonLabel = stringResource(if (item.data.isFollow) R.string.you_follow else R.string.follow),
                        onClick = { navController.navigate(NavScreens.OtherProfileScreen.paramsWithArgs(user.id, "")) },
                        onButtonClick = { follow -> onFollow(user.id, follow) }
                    )
                }
            }
        }
    }
}
