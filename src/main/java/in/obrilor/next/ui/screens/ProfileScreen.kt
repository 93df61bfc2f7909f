/*
 * The own profile screen collects every view model flow as Compose state and keeps two local
 * flags: the video id awaiting deletion and whether the create-shop sheet is open. It passes all
 * of these to the scaffold's content class, which builds the sheets, the dialog and the list. At
 * screen level it tells the caller whether any sheet is open and refreshes the view model on every
 * ON_RESUME. The helper classes below, for the share sheet, create-shop sheet, refresh indicator,
 * info section and share icon, are each built with the state they need and invoked like a function
 * inside a composable.
 */
package `in`.obrilor.next.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomPullIndicator
import `in`.obrilor.next.ui.components.ShareSheet
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.enums.ShareType
import `in`.obrilor.next.ui.screens.profile.ProfileInfo
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.utils.toShareLinkId
import `in`.obrilor.next.viewmodel.profile.ProfileViewModel

/** The signed-in user's own profile: header, counts, shop/edit/share buttons and the posts grid. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    onShowBottomSheet: (Boolean) -> Unit,
    navController: NavController,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // The State objects, not their values, are passed down. Children then read .value in their own
    // scope, so a change recomposes only the part that reads it.
    val user = viewModel.user.collectAsState()
    val basket = viewModel.basket.collectAsState()
    val shareModal = viewModel.shareModal.collectAsState()
    val followingUsers = viewModel.followingUsers.collectAsState()
    val users = viewModel.users.collectAsState()
    val usersLoading = viewModel.usersLoading.collectAsState()
    val followingsLoading = viewModel.followingsLoading.collectAsState()
    val usersError = viewModel.usersError.collectAsState()
    val followingsError = viewModel.followingsError.collectAsState()
    val videos = viewModel.videos.collectAsState()
    val videosLoading = viewModel.videosLoading.collectAsState()
    val videosError = viewModel.videosError.collectAsState()
    val postsCount = viewModel.postsCount.collectAsState()
    val isUploading = viewModel.isUploading.collectAsState()
    val shop = viewModel.shop.collectAsState()
    // skipPartiallyExpanded = true makes both sheets open straight to full height, with no
    // half-height stop.
    val shareSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val createShopSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val pullRefreshState = rememberPullToRefreshState()
    // Holds the id of the video awaiting delete confirmation. null means no dialog is shown.
    val deleteDialog = remember { mutableStateOf<String?>(null) }
    // Set to true by the shop button when no shop exists. Set back to false by the sheet's confirm
    // button or its dismiss.
    val createShopModal = remember { mutableStateOf(false) }

    // The bottom bar steps aside while a sheet is open
    LaunchedEffect(shareModal.value, createShopModal.value) {
        onShowBottomSheet(shareModal.value || createShopModal.value)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so a new owner first disposes the old observer and then registers a
    // fresh one.
    DisposableEffect(lifecycleOwner) {
        // A newly added observer is brought up to the current state with past events. So ON_RESUME
        // also arrives on first display, not only when returning to the screen, and refreshScreen
        // runs then too.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) viewModel.refreshScreen()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Returning this object as the effect result makes removeObserver run when the effect
        // leaves composition.
        ProfileLifecycleObserverDisposal(lifecycleOwner, observer)
    }

    // Scaffold passes its PaddingValues as it, and the content class uses them.
    Scaffold(
        topBar = { ProfileTopBar(colors, context, navController, user, basket)() },
        content = { ProfileScreenContent(
            viewModel, shareSheetState, createShopSheetState, colors, pullRefreshState, deleteDialog, shareModal,
            user, followingUsers, users, usersLoading, followingsLoading, usersError, followingsError, createShopModal,
            navController, videosLoading, postsCount, isUploading, shop, videos, videosError
        )(it) }
    )
}

/** Share sheet of the own profile. */
internal class ProfileShareSheet(
    private val viewModel: ProfileViewModel,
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
        // Starts the following-users load for the current user id once each time this content
        // enters composition. Reopening the sheet starts it again.
        LaunchedEffect(Unit) { viewModel.loadNextFollowingUsersOrFallback(user.value.id) }
        // The selection and the search text live only as long as this sheet content stays in
        // composition.
        val selectedUsers = remember { mutableStateOf(emptyList<String>()) }
        val search = remember { mutableStateOf("") }
        // Every search change stores the query and calls loadNextUsers(query, true) at once, with
        // no delay, so each keystroke makes a call. Send only asks the view model to hide the
        // share modal.
        ShareSheet(
            user.value.username.toShareLinkId(),
            selectedUsers.value,
            search.value,
            ShareType.PROFILE,
            onSearchChange = { query ->
                search.value = query
                viewModel.loadNextUsers(query, true)
            },
            content = {
                ProfileShareUserGrid(
                    followingUsers, viewModel, user, search, users, usersLoading, followingsLoading,
                    usersError, followingsError, selectedUsers
                ).invoke(this)
            },
            onSendClick = { viewModel.hideShareModal() }
        )
    }
}

/** Sheet offering to create a shop when the user has none. */
internal class ProfileCreateShopSheet(
    private val navController: NavController,
    private val createShopModal: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val colors = LocalAppColors.current
        // navigationBarsPadding keeps the confirm button above the system navigation bar.
        Column(
            Modifier.fillMaxWidth().padding(16.dp).navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(painterResource(R.drawable.shop_panel), null, Modifier.size(64.dp), tint = colors.text)
            Text(
                stringResource(R.string.create_your_shop),
                style = TextStyle(color = colors.text, fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn,
                    textAlign = TextAlign.Center, textDirection = TextDirection.Rtl)
            )
            CustomButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.confirm_and_continue)) {
                // Clearing the flag first closes the sheet and lets ProfileScreen's LaunchedEffect
                // report that no sheet is open. Only then does it navigate to the business
                // account.
                createShopModal.value = false
                navController.navigate(NavScreens.BusinessAccount.route)
            }
        }
    }
}

/**
 * Ties the pull indicator's spinner to videosLoading, the same flag the box receives as
 * isRefreshing.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class ProfileRefreshIndicator(
    private val pullRefreshState: PullToRefreshState,
    private val videosLoading: State<Boolean>,
) {
    @Composable
    operator fun invoke(box: BoxScope) {
        // Align is only available in a BoxScope, so the box scope is passed in and entered with
        // with(box).
        CustomPullIndicator(
            isRefreshing = videosLoading.value,
            state = pullRefreshState,
            modifier = with(box) { Modifier.align(Alignment.TopCenter) }
        )
    }
}

/** Counts of the own profile, with a note while an upload runs. */
internal class ProfileInfoSection(
    private val viewModel: ProfileViewModel,
    private val navController: NavController,
    private val user: State<UserInfo>,
    private val postsCount: State<String>,
    private val isUploading: State<Boolean>,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val colors = LocalAppColors.current
        // The follower and following callbacks navigate with the id that ProfileInfo hands back.
        ProfileInfo(
            user = user.value,
            postsCount = postsCount.value,
            onPreviewClick = {},
            onFollowersClick = { id -> navController.navigate(NavScreens.Followers.paramsWithArgs(id)) },
            onFollowingClick = { id -> navController.navigate(NavScreens.Followings.paramsWithArgs(id)) },
        )
        // The uploading note appears under the info only while isUploading is true. spacedBy with
        // Alignment.End packs the text and the 16dp spinner at the end of the row.
        if (isUploading.value) {
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.uploading),
                    style = TextStyle(color = colors.textGray, fontSize = 12.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
                )
                CircularProgressIndicator(Modifier.size(16.dp), color = colors.blue, strokeWidth = 2.dp)
            }
        }
    }
}

/**
 * Used as the content of the outlined share button in the action row, tinted with the theme text
 * colour.
 */
internal class ProfileShareIcon(private val colors: AppColors) {
    @Composable
    operator fun invoke() {
        Icon(painterResource(R.drawable.share), "Share", Modifier.size(20.dp), tint = colors.text)
    }
}
