/*
 * Renders the body of the video picker from state holders passed in by the caller. It draws a
 * full-size centered box that shows either an empty-state message or a paginated, refreshable
 * video grid, and composes the share sheet after it. Each input is a Compose State whose value is
 * read inside invoke, so any change to those values recomposes this content. Retry, refresh,
 * load-more and dismissing the sheet are all forwarded to the view model.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp

import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideoItemResponse

import `in`.obrilor.next.ui.components.CustomModal
import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.Vazirmatn
import `in`.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel

// Scaffold content of SelectVideoScreen: the video grid (or an empty message) and the share modal.
internal class SelectVideoContent(
    private val colors: AppColors,
    private val shareSheetState: SheetState,
    private val viewModel: SelectVideoViewModel,
    private val isShare: Boolean?,
    private val videos: State<List<KeyedItem<VideoItemResponse>>>,
    private val videosLoading: State<Boolean>,
    private val videosError: State<String?>,
    private val selectedVideo: State<VideoItemResponse?>,
    private val shareModal: State<Boolean>,
    private val user: State<UserInfo>,
    private val followingUsers: State<List<KeyedItem<UserInfo>>>,
    private val users: State<List<KeyedItem<UserInfo>>>,
    private val usersLoading: State<Boolean>,
    private val followingsLoading: State<Boolean>,
    private val usersError: State<String?>,
    private val followingsError: State<String?>
) {

    /**
     * Only the grid is padded with paddingValues; the empty message stays centered in the unpadded
     * box. The share modal is composed on every call and is shown only while shareModal is true.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background),
            contentAlignment = Alignment.Center
        ) {
            // The empty message needs all three conditions at once. For example, an empty list
            // with loading false and error "timeout" still takes the grid branch, and the grid
            // receives that error together with onRetry.
            if (videos.value.isEmpty() && !videosLoading.value && videosError.value.isNullOrEmpty()) {
                // Only isShare == true picks the first message; both false and null fall through
                // to the second.
                Text(
                    text = if (isShare == true) "مخزن ویدیو خالیه!" else "ویدیو مرتبط با این محصول پیدا نشد!",
                    style = TextStyle(
                        color = colors.stroke,
                        fontFamily = Vazirmatn,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        textDirection = TextDirection.Rtl
                    )
                )
            } else {
                // remember(viewModel) keeps one SelectVideoNextPageLoader across recompositions
                // and makes a new one only when the view model instance changes. A fresh
                // SelectVideoGridItem is built for each item on each composition. Keying by
                // item.key gives each grid cell a stable identity when the list changes.
                PaginatedLazyVerticalGrid(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    isLoading = videosLoading.value,
                    error = videosError.value,
                    onRetry = { viewModel.loadVideosRetry() },
                    onRefresh = { viewModel.refreshVideos() },
                    items = videos.value,
                    onLoadMore = remember(viewModel) { SelectVideoNextPageLoader(viewModel) },
                    key = { item -> item.key },
                    itemContent = { SelectVideoGridItem(viewModel, colors, selectedVideo)(it) }
                )
            }
        }

        // Show share modal
        CustomModal(
            visible = shareModal.value,
            sheetState = shareSheetState,
            onDismiss = { viewModel.hideShareModal() },
            content = { SelectVideoShareSheet(
                viewModel,
                selectedVideo,
                user,
                followingUsers,
                users,
                usersLoading,
                followingsLoading,
                usersError,
                followingsError
            )() }
        )
    }
}
