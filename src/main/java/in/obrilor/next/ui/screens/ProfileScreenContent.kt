/*
 * Lays out the scaffold body of the own profile: an optional delete dialog, two modal sheets
 * driven by flags, and a pull-to-refresh box holding the list. The dialog shows while deleteDialog
 * holds a video id. Confirm deletes that id through the view model and then clears it, and dismiss
 * only clears it. The share sheet follows the view model's shareModal state and closes through
 * hideShareModal. The create-shop sheet follows the local createShopModal flag. Pulling the list
 * calls refreshScreen, and videosLoading serves as the refreshing flag for both the box and its
 * indicator.
 */
package `in`.obrilor.next.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideoItemResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomAlertDialog
import `in`.obrilor.next.ui.components.CustomModal
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.profile.ProfileViewModel

@OptIn(ExperimentalMaterial3Api::class)
internal class ProfileScreenContent(
    private val viewModel: ProfileViewModel,
    private val shareSheetState: SheetState,
    private val createShopSheetState: SheetState,
    private val colors: AppColors,
    private val pullRefreshState: PullToRefreshState,
    private val deleteDialog: MutableState<String?>,
    private val shareModal: androidx.compose.runtime.State<Boolean>,
    private val user: androidx.compose.runtime.State<UserInfo>,
    private val followingUsers: androidx.compose.runtime.State<List<KeyedItem<UserInfo>>>,
    private val users: androidx.compose.runtime.State<List<KeyedItem<UserInfo>>>,
    private val usersLoading: androidx.compose.runtime.State<Boolean>,
    private val followingsLoading: androidx.compose.runtime.State<Boolean>,
    private val usersError: androidx.compose.runtime.State<String?>,
    private val followingsError: androidx.compose.runtime.State<String?>,
    private val createShopModal: MutableState<Boolean>,
    private val navController: NavController,
    private val videosLoading: androidx.compose.runtime.State<Boolean>,
    private val postsCount: androidx.compose.runtime.State<String>,
    private val isUploading: androidx.compose.runtime.State<Boolean>,
    private val shop: androidx.compose.runtime.State<ShopInfoResponse?>,
    private val videos: androidx.compose.runtime.State<List<KeyedItem<VideoItemResponse>>>,
    private val videosError: androidx.compose.runtime.State<String?>,
) {
    // Only the top inset from the Scaffold is used, below in contentModifier.
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
    ) {
        // The dialog and its four strings are composed only while an id is held.
        if (deleteDialog.value != null) {
            val deleteTitle = stringResource(R.string.remove_video)
            val deleteDesc = stringResource(R.string.remove_video_desc)
            val deleteConfirm = stringResource(R.string.dialog_remove)
            val deleteCancel = stringResource(R.string.dialog_cancel)
            val deleteViewModel = viewModel
            val deleteDialogState = deleteDialog
            // remember keeps the same lambda across recompositions for the same view model. The
            // lambda holds the MutableState itself, so it reads the id at the moment of
            // confirming, not the id present when it was made.
            val onDeleteConfirm = remember(deleteViewModel) { { confirmDeleteVideo(deleteViewModel, deleteDialogState) } }
            // Dismissing only clears the id. That removes the dialog, and nothing is deleted.
            val onDeleteDismiss = remember { { deleteDialogState.value = null } }
            CustomAlertDialog(deleteTitle, deleteDesc, deleteConfirm, deleteCancel, onDeleteConfirm, onDeleteDismiss)
        }
        val showShareModal = shareModal.value
        val shareViewModel = viewModel
        // Closing the share sheet goes through the view model, because shareModal is view model
        // state and not a local flag.
        val onShareDismiss = remember(shareViewModel) { { shareViewModel.hideShareModal() } }
        CustomModal(
            showShareModal,
            shareSheetState,
            onDismiss = onShareDismiss,
            content = { ProfileShareSheet(viewModel, user, followingUsers, users, usersLoading, followingsLoading, usersError, followingsError)() },
        )
        val showCreateShopModal = createShopModal.value
        val createShopModalState = createShopModal
        // Setting the flag to false closes this sheet and also reruns ProfileScreen's bottom-bar
        // effect.
        val onCreateShopDismiss = remember { { createShopModalState.value = false } }
        CustomModal(
            showCreateShopModal,
            createShopSheetState,
            onDismiss = onCreateShopDismiss,
            content = { ProfileCreateShopSheet(navController, createShopModal)() },
        )
        // Example: a refresh sets videosLoading to true, which shows the indicator. When it goes
        // back to false, the indicator hides.
        val refreshing = videosLoading.value
        val contentModifier = Modifier
        .padding(top = paddingValues.calculateTopPadding())
        .fillMaxSize()
        .background(colors.background)
        val refreshViewModel = viewModel
        // A pull calls the same refreshScreen that ProfileScreen's lifecycle observer calls on
        // ON_RESUME.
        val onRefresh = remember(refreshViewModel) { { refreshViewModel.refreshScreen() } }
        // The indicator and the list both get the box scope. The indicator aligns itself with it,
        // and the list takes it as its argument.
        PullToRefreshBox(
            refreshing,
            onRefresh,
            contentModifier,
            pullRefreshState,
            indicator = { ProfileRefreshIndicator(pullRefreshState, videosLoading)(this) },
            content = { ProfileContentList(user, postsCount, isUploading, viewModel, navController, colors, shop, videos, videosLoading, videosError, createShopModal, deleteDialog)(this) },
        )
    }

    // Deletes the video awaiting confirmation and closes the dialog.
    private fun confirmDeleteVideo(viewModel: ProfileViewModel, deleteDialog: MutableState<String?>) {
        // The !! relies on the dialog existing only while the id is non-null. Deleting must come
        // before clearing: the other order would read null here and throw.
        viewModel.deleteVideo(deleteDialog.value!!)
        // Clearing the id removes the dialog on the next composition.
        deleteDialog.value = null
    }
}
