/*
 * Shows the user's blocked accounts. It collects the list, the loading flag and the error from
 * PrivacyViewModel as Compose state, then shows either a centred empty message or a
 * PaginatedLazyColumn whose paging, retry and refresh actions go back to the view model. Rows come
 * from PrivacyBlockedUserItem, which opens a profile on tap and unblocks on its button.
 */
package `in`.obrilor.next.ui.screens.profile.privacy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.PaginatedLazyColumn
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.profile.privacy.PrivacyViewModel

/** Blocked users, each with an unblock button. */
@Composable
fun PrivacyScreen(navController: NavController, viewModel: PrivacyViewModel = hiltViewModel()) {
    val colors = LocalAppColors.current
    // Each collected flow recomposes the screen whenever the view model emits a new value.
    val users by viewModel.userList.collectAsState()
    val loading by viewModel.usersLoading.collectAsState()
    val error by viewModel.usersError.collectAsState()
    Scaffold(
        topBar = {
            CustomHeader(Modifier.statusBarsPadding(), title = stringResource(R.string.blocked_users), onBackClick = { navController.popBackStack() })
        }
    ) { paddingValues ->
        Box(Modifier.fillMaxSize().background(colors.background).padding(paddingValues), contentAlignment = Alignment.Center) {
            // The empty text needs all three conditions together; during a load or after an error
            // the list is shown instead and receives the loading flag, the error and the retry
            // callback.
            if (users.isEmpty() && !loading && error == null) {
                Text(
                    stringResource(R.string.no_block),
                    style = TextStyle(color = colors.stroke, fontSize = 14.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
                )
            } else {
                // Items are keyed by KeyedItem.key, so rows keep their identity when pages are
                // appended or an entry is removed.
                PaginatedLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    items = users,
                    isLoading = loading,
                    error = error,
                    onRetry = viewModel::loadUsersRetry,
                    onLoadMore = viewModel::loadNextPage,
                    key = { it.key },
                    onRefresh = viewModel::refreshUsers,
                    content = PrivacyBlockedUserItem(navController, viewModel)
                )
            }
        }
    }
}
