/*
 * Builds the scrolling body of the own profile as a LazyColumn of three items: the info section,
 * the action buttons, and the posts area. The posts item shows a centred no-content text only when
 * the video list is empty, nothing is loading and no error is set. In every other case it passes
 * the list, the loading flag and the error to a paginated three-column grid. The grid's retry and
 * load-more callbacks go to the view model. Each piece is a small class built from the same shared
 * State holders and then invoked with the current scope.
 */
package `in`.obrilor.next.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideoItemResponse

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.profile.ProfileViewModel

/**
 * Receives State objects rather than values, so each .value read happens inside the item that
 * needs it.
 */
internal class ProfileContentList(
    private val user: State<UserInfo>,
    private val postsCount: State<String>,
    private val isUploading: State<Boolean>,
    private val viewModel: ProfileViewModel,
    private val navController: NavController,
    private val colors: AppColors,
    private val shop: State<ShopInfoResponse?>,
    private val videos: State<List<KeyedItem<VideoItemResponse>>>,
    private val videosLoading: State<Boolean>,
    private val videosError: State<String?>,
    private val createShopModal: MutableState<Boolean>,
    private val deleteDialog: MutableState<String?>,
) {

    /**
     * Called as the content of the pull-to-refresh box. The helper classes are rebuilt on every
     * composition and keep no state of their own.
     */
    @Composable
    operator fun invoke(pullToRefreshBox: BoxScope) {
        // spacedBy(8.dp) puts 8dp between the three items and nothing after the last one.
        LazyColumn(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Passes the item scope to the info section, which shows counts and an uploading note.
            item {
                ProfileInfoSection(
                    viewModel,
                    navController,
                    user,
                    postsCount,
                    isUploading
                )(this)
            }
            item {
                ProfileActionButtons(
                    colors,
                    shop,
                    navController,
                    viewModel,
                    createShopModal
                )(this)
            }
            // The empty check runs inside the item, so only this item recomposes when the video
            // states change.
            item {
                // Example: an empty list with loading true goes to the grid, so it receives the
                // loading flag. An empty list with error "x" also goes to the grid, so onRetry
                // stays reachable. Only empty, not loading and a null error gives the text.
                if (videos.value.isEmpty() && !videosLoading.value && videosError.value == null) {
                    Box(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = stringResource(R.string.my_page_no_content),
                            style = TextStyle(
                                color = colors.stroke,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = vazirmatn,
                                textAlign = TextAlign.Center,
                                textDirection = TextDirection.Rtl
                            )
                        )
                    }
                    // Leaves the item lambda so the grid is not also composed under the empty
                    // text.
                    return@item
                }
                // fillParentMaxHeight gives the nested grid the LazyColumn's viewport height. A
                // lazy grid scrolling the same way cannot be measured with unbounded height. Items
                // are keyed by their KeyedItem key, and more pages are requested through a loader
                // built with the view model.
                PaginatedLazyVerticalGrid(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillParentMaxHeight(),
                    items = videos.value,
                    isLoading = videosLoading.value,
                    error = videosError.value,
                    columns = 3,
                    onRetry = { viewModel.loadVideosRetry() },
                    onLoadMore = ProfileVideoPageLoader(viewModel),
                    key = { it.key },
                    itemContent = { ProfilePostItem(navController, deleteDialog)(it) }
                )
            }
        }
    }
}
