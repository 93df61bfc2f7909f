/*
 * Builds the screen showing another user's profile. OtherProfileScreen collects each view-model
 * flow into a Compose state and passes those states, not their values, to the helper classes, so
 * each helper reads the latest value where it recomposes. Loading starts from the route arguments.
 * Refresh, the two modals, snackbars and the avatar preview are driven by flags that the view
 * model exposes and changes through its own methods. onMoreItem runs the action picked in the
 * options sheet. OtherProfileShareUserGrid decides which user list the share sheet shows.
 */
package `in`.obrilor.next.ui.screens.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomModal
import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.components.ShareUserItem
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.enums.ProfileMoreEnum
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.utils.toShareLinkId
import `in`.obrilor.next.viewmodel.profile.OtherProfileViewModel

/** Another user's profile: follow, message, share, block or report, their shop and posts. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OtherProfileScreen(
    userId: String,
    username: String,
    navController: NavController,
    viewModel: OtherProfileViewModel = hiltViewModel(),
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // Flows are collected once here. The State holders are passed down, so a value change
    // recomposes the places that read it.
    val isLoading = viewModel.isLoading.collectAsState()
    val user = viewModel.user.collectAsState()
    val myInfo = viewModel.myInfo.collectAsState()
    val basket = viewModel.basket.collectAsState()
    val postsCount = viewModel.postsCount.collectAsState()
    val isFollowing = viewModel.isFollowing.collectAsState()
    val shop = viewModel.shop.collectAsState()
    val shopProduct = viewModel.shopProduct.collectAsState()
    val videos = viewModel.videos.collectAsState()
    val videosLoading = viewModel.videosLoading.collectAsState()
    val videosError = viewModel.videosError.collectAsState()
    val shareModal = viewModel.shareModal.collectAsState()
    val moreModal = viewModel.moreModal.collectAsState()
    val imagePreview = viewModel.isImagePreviewOpen.collectAsState()
    val followingUsers = viewModel.followingUsers.collectAsState()
    val users = viewModel.users.collectAsState()
    val usersLoading = viewModel.usersLoading.collectAsState()
    val followingsLoading = viewModel.followingsLoading.collectAsState()
    val usersError = viewModel.usersError.collectAsState()
    val followingsError = viewModel.followingsError.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val pullRefreshState = rememberPullToRefreshState()
    // Both sheets open fully and skip the half-expanded stop.
    val shareSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val moreSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    LaunchedEffect(userId, username) {
        // Empty or "0" ids and empty or "1" usernames are turned into null before loading. For
        // example, userId "0" with username "shop_1" calls loadUser(null, "shop_1"). The effect
        // reruns whenever either argument changes.
        viewModel.loadUser(userId.takeIf { it.isNotEmpty() && it != "0" }, username.takeIf { it.isNotEmpty() && it != "1" })
    }
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the collector runs for as long as the screen stays in composition.
        // Each event suspends in showSnackbar until its snackbar is dismissed or times out, so
        // events appear one after another.
        viewModel.showSnackBar.collect(OtherProfileSnackbarCollector(snackbarHostState))
    }

    // Pull-to-refresh uses videosLoading both as isRefreshing and for the custom indicator.
    // Refreshing passes the id of the user currently held in state. Only the scaffold's top inset
    // is applied to the refresh box.
    Scaffold(
        topBar = { OtherProfileTopBar(isLoading, colors, navController, myInfo, user, viewModel, basket)() },
        snackbarHost = {
            SnackbarHost(snackbarHostState, snackbar = { OtherProfileSnackbar(snackbarHostState)(it) })
        },
    ) { paddingValues ->
        PullToRefreshBox(
            isRefreshing = videosLoading.value,
            onRefresh = { viewModel.refreshScreen(user.value.id) },
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()).fillMaxSize().background(colors.background),
            state = pullRefreshState,
            indicator = { OtherProfileRefreshIndicator(pullRefreshState, videosLoading)(this) },
        ) {
            // All twelve arguments are positional, so their order must match OtherProfileContent's
            // constructor.
            OtherProfileContent(
                user, postsCount, viewModel, navController, colors, myInfo, isFollowing, shop, shopProduct,
                videos, videosLoading, videosError
            )(this)
        }
    }
    // Visibility comes from the view model's shareModal flag, and dismissing calls hideShareModal.
    // The screen never writes the flag itself.
    CustomModal(
        shareModal.value,
        shareSheetState,
        onDismiss = { viewModel.hideShareModal() },
        content = { OtherProfileShareSheet(
            viewModel, myInfo, user, followingUsers, users, usersLoading, followingsLoading, usersError, followingsError
        )() }
    )
    CustomModal(moreModal.value, moreSheetState, onDismiss = { viewModel.moreModalState(false) }) {
        Column(Modifier.fillMaxWidth().navigationBarsPadding()) {
            // Builds one row per enum entry, in declaration order. The when below has no else
            // branch, so adding an entry will not compile until it gets a title.
            ProfileMoreEnum.entries.forEach { item ->
                val title = when (item) {
                    // The block row's label follows the loaded user's isBlocked flag, and the row
                    // is the only one drawn in red.
                    ProfileMoreEnum.BLOCK -> stringResource(if (user.value.isBlocked) R.string.un_block else R.string.block)
                    ProfileMoreEnum.SPAM -> stringResource(R.string.spam)
                    ProfileMoreEnum.COPY_PROFILE -> stringResource(R.string.copy_profile)
                    ProfileMoreEnum.SHARE_PROFILE -> stringResource(R.string.share_profile)
                }
                // user.value is read inside the click lambda, so the action sees the user as
                // loaded at tap time.
                Text(
                    title,
                    Modifier.fillMaxWidth().clickable { onMoreItem(item, viewModel, user.value, context) }.padding(16.dp),
                    style = TextStyle(
                        color = if (item == ProfileMoreEnum.BLOCK) colors.red else colors.text,
                        fontSize = 14.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl
                    )
                )
            }
        }
    }
    // The avatar dialog exists only while isImagePreviewOpen is true. ProfileInfo's preview tap
    // sets it through setImagePreviewState(true), and dismissing the dialog sets it back to false.
    if (imagePreview.value) {
        Dialog(onDismissRequest = { viewModel.setImagePreviewState(false) }) {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                AsyncImage(model = user.value.profile, contentDescription = user.value.username, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Runs the options-sheet action for one entry. The modal is closed first for every entry, before
 * the action runs. The link is a fixed profile prefix plus the username passed through
 * toShareLinkId, and it is built even for entries that don't use it.
 */
private fun onMoreItem(item: ProfileMoreEnum, viewModel: OtherProfileViewModel, user: UserInfo, context: Context) {
    viewModel.moreModalState(false)
    val link = "https://obrilor.in/u/" + user.username.toShareLinkId()
    when (item) {
        ProfileMoreEnum.BLOCK -> viewModel.blockOrUnBlock()
        // Reports the passed user's id with the localized spam string as the report text.
        ProfileMoreEnum.SPAM -> viewModel.report(userId = user.id, text = context.getString(R.string.spam))
        // getSystemService can return null, and the safe call then skips copying without an error.
        // The clip's label is the username and its text is the link.
        ProfileMoreEnum.COPY_PROFILE -> context.getSystemService(ClipboardManager::class.java)
            ?.setPrimaryClip(ClipData.newPlainText(user.username, link))
        // The chooser has a null title. FLAG_ACTIVITY_NEW_TASK lets startActivity work when the
        // context is not an activity.
        ProfileMoreEnum.SHARE_PROFILE -> context.startActivity(
            Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), null)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

/** Users to share the profile with: followings first, search results once a query is typed. */
internal class OtherProfileShareUserGrid(
    private val followingUsers: State<List<KeyedItem<UserInfo>>>,
    private val viewModel: OtherProfileViewModel,
    private val myInfo: State<UserInfo>,
    private val search: MutableState<String>,
    private val users: State<List<KeyedItem<UserInfo>>>,
    private val usersLoading: State<Boolean>,
    private val followingsLoading: State<Boolean>,
    private val usersError: State<String?>,
    private val followingsError: State<String?>,
    private val selectedUsers: MutableState<List<String>>,
) {
    @Composable
    operator fun invoke(column: ColumnScope) {
        // Followings are shown only when that list is non-empty and the search text is empty.
        // Otherwise search results are used; for example, an empty following list with no query
        // shows the users list. The same flag picks the items, loading state, error, retry call
        // and paging call, so all five always come from one source.
        val showFollowings = followingUsers.value.isNotEmpty() && search.value.isEmpty()
        // Cells are keyed by KeyedItem.key, so they keep their identity when later pages are
        // appended.
        PaginatedLazyVerticalGrid(
            modifier = Modifier,
            items = if (showFollowings) followingUsers.value else users.value,
            isLoading = if (showFollowings) followingsLoading.value else usersLoading.value,
            error = if (showFollowings) followingsError.value else usersError.value,
            onRetry = { if (showFollowings) viewModel.loadFollowingsRetry() else viewModel.loadUsersRetry() },
            onLoadMore = {
                if (showFollowings) viewModel.loadNextFollowingUsersOrFallback(myInfo.value.id)
                else viewModel.loadNextUsers(search.value)
            },
            key = { it.key },
            columns = 3,
        ) { item ->
            val data = item.data
            // Selection holds at most one id. Tapping the selected user clears the list, and
            // tapping another user replaces it with that user's id alone.
            val selected = selectedUsers.value.contains(data.id)
            ShareUserItem(data, selected) { selectedUsers.value = if (selected) emptyList() else listOf(data.id) }
        }
    }
}
