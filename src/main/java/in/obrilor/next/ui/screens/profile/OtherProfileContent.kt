/*
 * Composes another user's profile as one lazy column. It holds an info item, the action buttons, a
 * shop item when a shop is present, and a final item. That final item shows either an empty-state
 * message or a paginated three-column grid of videos. Data comes only from the State holders given
 * at construction. Paging, retry and navigation are delegated to the view model and the
 * NavController.
 */
package `in`.obrilor.next.ui.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.example.netwokmodule.model.Output.ShopProductsNewResponse
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideoItemResponse

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.PaginatedLazyVerticalGrid
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.Vazirmatn
import `in`.obrilor.next.viewmodel.profile.OtherProfileViewModel

internal class OtherProfileContent(
    private val userState: State<UserInfo>,
    private val postsCountState: State<String>,
    private val viewModel: OtherProfileViewModel,
    private val navController: NavController,
    private val colors: AppColors,
    private val myInfoState: State<UserInfo>,
    private val isFollowingState: State<Boolean>,
    private val shopState: State<ShopInfoResponse?>,
    private val shopProductState: State<ShopProductsNewResponse?>,
    private val videosState: State<List<KeyedItem<VideoItemResponse>>>,
    private val videosLoadingState: State<Boolean>,
    private val videosErrorState: State<String?>,
) {
    @Composable
    operator fun invoke(box: BoxScope) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each item builds a fresh helper object on every composition and invokes it with the
            // item's LazyItemScope.
            item {
                OtherProfileInfoItem(
                    viewModel,
                    navController,
                    userState,
                    postsCountState,
                )(this)
            }
            item {
                OtherProfileActionButtons(
                    colors,
                    navController,
                    userState,
                    viewModel,
                    isFollowingState,
                    myInfoState,
                )(this)
            }
            // The shop section is only shown once a shop is available
            if (shopState.value != null) {
                item {
                    OtherProfileShopItem(
                        navController,
                        shopState,
                        shopProductState,
                    )(this)
                }
            }
            item {
                // The empty message needs both an empty list and no load in progress. An empty
                // list while loading still shows the grid, which receives isLoading. An empty list
                // after a failed load shows the message, because videosErrorState only reaches the
                // grid.
                if (videosState.value.isEmpty() && !videosLoadingState.value) {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.no_media_in_this_page),
                            style =
                                TextStyle(
                                    color = colors.stroke,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = Vazirmatn,
                                    textAlign = TextAlign.Center,
                                    textDirection = TextDirection.Rtl,
                                ),
                        )
                    }
                } else {
                    // fillParentMaxHeight bounds the grid to the lazy column's viewport height
                    // instead of leaving it unbounded inside the vertical list. Items are keyed by
                    // KeyedItem.key. Loading more asks for the next page for userState's current
                    // id, and retry goes to loadVideosRetry.
                    PaginatedLazyVerticalGrid(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .fillParentMaxHeight(),
                        isLoading = videosLoadingState.value,
                        columns = 3,
                        error = videosErrorState.value,
                        items = videosState.value,
                        onRetry = { viewModel.loadVideosRetry() },
                        onLoadMore = { viewModel.loadNextVideoPage(userState.value.id) },
                        key = { it.key },
                        itemContent = { OtherProfilePostItem(navController)(it) },
                    )
                }
            }
        }
    }
}
