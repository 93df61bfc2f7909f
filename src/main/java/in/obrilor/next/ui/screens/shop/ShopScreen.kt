/*
 * Builds a shop page in Jetpack Compose from the state of a Hilt-provided ShopViewModel.
 * ShopScreen turns each of the view model's flows into Compose State and passes those State
 * holders, not their values, to the top bar, snackbar and content composables. On first
 * composition it starts two effects: one asks the view model to load the shop, and the other
 * forwards the view model's snackbar events into a SnackbarHostState. ShopInfo draws the header
 * from a nullable ShopInfoResponse: a cover image, a round avatar that overlaps the cover, product
 * and follower counters, and a description.
 */
package `in`.obrilor.next.ui.screens.shop

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import com.example.netwokmodule.model.Output.ShopInfoResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.VerticalAnimationVisibility
import `in`.obrilor.next.ui.screens.profile.ProfileInfoColumn
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.shop.ShopViewModel

@Composable
fun ShopScreen(
    shopId: String = "",
    isMyShop: Boolean = false,
    model: ShopViewModel = hiltViewModel(),
    controller: NavController = rememberNavController()
) {
    // This only gives the parameter a second name, so model and viewModel always point to the same
    // instance.
    val viewModel = model
    val colors = LocalAppColors.current
    // skipPartiallyExpanded = true means this sheet has no half-open stop and opens straight to
    // full height. Note the crossed names below: this state is passed as sheetState1, while
    // userSheetState is passed as sheetState.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val userSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val snackBarHostState = remember { SnackbarHostState() }
    // Each collectAsState call subscribes to its flow for as long as the screen is composed. Only
    // the State objects go down to the children, so a child that reads .value recomposes when that
    // value changes.
    val shopCategory = viewModel.shopCategory.collectAsState()
    val products = viewModel.products.collectAsState()
    val shop = viewModel.shop.collectAsState()
    val productsCount = viewModel.productsCount.collectAsState()
    val following = viewModel.isFollowing.collectAsState()
    val loading = viewModel.productsLoading.collectAsState()
    val error = viewModel.productsError.collectAsState()
    val showBottomSheet = viewModel.showAddToBasket.collectAsState()
    val loadingShop = viewModel.isLoading.collectAsState()
    val product = viewModel.product.collectAsState()
    val loadingProduct = viewModel.isProductLoading.collectAsState()
    val selectedSku = viewModel.selectedSku.collectAsState()
    val colorsProduct = viewModel.availableColors.collectAsState()
    val sizes = viewModel.availableSizes.collectAsState()
    val selectedColor = viewModel.selectedColor.collectAsState()
    val selectedSize = viewModel.selectedSize.collectAsState()
    val currentSku = viewModel.selectedSku.collectAsState()
    val userInfo = viewModel.myInfo.collectAsState()
    val selectedShareOption = viewModel.shareModal.collectAsState()
    val followingList = viewModel.followingUsers.collectAsState()
    val allShops = viewModel.users.collectAsState()
    val shopLoading = viewModel.usersLoading.collectAsState()
    val shopsError = viewModel.usersError.collectAsState()
    val followingLoading = viewModel.followingsLoading.collectAsState()
    val followingError = viewModel.followingsError.collectAsState()

    // Loads the shop once when the screen first enters composition
    LaunchedEffect(Unit) {
        // With the default empty shopId, nothing is loaded. Because the effect is keyed on Unit, a
        // later change to shopId while the screen stays composed does not trigger a reload.
        if (shopId.isNotEmpty()) {
            viewModel.loadShop(shopId)
        }
    }

    // Forwards snackbar events from the view model to the host state
    LaunchedEffect(Unit) {
        // collect suspends for the whole time the screen is composed and is cancelled when the
        // screen leaves composition. Snackbar events emitted before this effect starts, or after
        // the screen is disposed, never reach the host state.
        viewModel.showSnackBar.collect(ShopSnackbarCollector(snackBarHostState))
    }

    // The Scaffold passes the lambdas below to its topBar, snackbarHost and content slots. The
    // content lambda's parameter is not passed on to ShopScreenContent.
    Scaffold(
        topBar = {
            VerticalAnimationVisibility(!loadingShop.value) {
                // The top bar is shown only after isLoading becomes false. ShopTopBar returns a
                // function, and this line calls it with the visibility lambda's receiver scope
                // (this).
                ShopTopBar(colors, isMyShop, shop)(this)
            }
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackBarHostState,
                snackbar = {
                    ShopSnackbar(controller, snackBarHostState)(it)
                }
            )
        },
        content = {
            ShopScreenContent(
                colors = colors,
                shop = shop,
                productsCount = productsCount,
                controller = controller,
                isMyShop = isMyShop,
                isFollowing = following,
                viewModel = viewModel,
                shopId = shopId,
                shopCategory = shopCategory,
                products = products,
                productsLoading = loading,
                productsError = error,
                sheetState = userSheetState,
                sheetState1 = sheetState,
                loading = loadingShop,
                showBottomSheet = showBottomSheet,
                product = product,
                currentSku = currentSku,
                loadingProduct = loadingProduct,
                selectedSku = selectedSku,
                colorsProduct = colorsProduct,
                sizes = sizes,
                selectedColor = selectedColor,
                selectedSize = selectedSize,
                selectedShareOption = selectedShareOption,
                userInfo = userInfo,
                followingList = followingList,
                allShops = allShops,
                shopLoading = shopLoading,
                followingLoading = followingLoading,
                shopsError = shopsError,
                followingError = followingError
            )
        }
    )
}

/**
 * Every field of the response is read with a null-safe fallback. Text falls back to "" and counts
 * fall back to "0", so the header still renders while the shop is missing or loading.
 * productsCount comes preformatted from the caller as a string.
 */
@Composable
internal fun ShopInfo(
    it: ShopInfoResponse?,
    productsCount: String?,
    onShopSelected: (String) -> Unit
) {
    val colors = LocalAppColors.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Box {
            // The cover fills the width at 142.dp and ContentScale.Crop keeps that height whatever
            // the image's aspect ratio. A loading drawable shows while the image loads, and a
            // fallback drawable shows if the load fails.
            AsyncImage(
                model = it?.cover,
                contentDescription = null,
                modifier = Modifier
                    .border(
                        BorderStroke(
                            0.1.dp,
                            colors.stroke.copy(alpha = 0.3f)
                        )
                    )
                    .fillMaxWidth()
                    .height(142.dp)
                    .clickable(onClick = {}),
                placeholder = painterResource(id = R.drawable.placeholder_loading),
                error = painterResource(id = R.drawable.placeholder),
                contentScale = ContentScale.Crop
            )
        }

        // spacedBy(80.dp) puts two 80.dp gaps between the three children. The remaining width is
        // then split by weights 1 : 0.5 : 0.5. For example, a 400.dp row with 22.dp of padding
        // leaves 378 − 160 = 218.dp, so the avatar column gets 109.dp and each counter gets
        // 54.5.dp.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 11.dp),
            horizontalArrangement = Arrangement.spacedBy(80.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The avatar is 63.dp tall, so the −31.5.dp offset lifts exactly half of it above the
            // bottom edge of the cover. An offset moves only where the content is drawn, not its
            // measured size, so the Row still reserves the unshifted height.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .offset(y = (-31.5).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The clip comes before the border, so both the content and the 2.dp ring follow
                // the circle.
                Box(
                    modifier = Modifier
                        .size(63.dp)
                        .clip(CircleShape)
                        .border(
                            width = 2.dp,
                            color = colors.gray200,
                            shape = CircleShape
                        )
                ) {
                    // The 1.75.dp padding insets the photo inside the circular frame, so it does
                    // not fill the box edge to edge.
                    AsyncImage(
                        model = it?.image,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                1.75.dp
                            )
                            .clickable(onClick = {}),
                        placeholder = painterResource(id = R.drawable.placeholder_loading),
                        error = painterResource(id = R.drawable.placeholder),
                        contentScale = ContentScale.Crop
                    )
                }

                // The 6.dp offset moves the name down visually only, without adding layout space.
                // The text column still sits in the −31.5.dp-shifted parent, so the name ends up
                // close to the avatar.
                Text(
                    text = it?.name ?: "",
                    style = TextStyle(
                        color = colors.textGray,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = vazirmatn,
                        textAlign = TextAlign.Center
                    ),
                    modifier = Modifier
                        .offset(y = 6.dp)
                )
            }
            // Both counters use an 8.dp offset so they line up roughly with the avatar's lifted
            // column.
            ProfileInfoColumn(
                title = stringResource(R.string.products),
                value = productsCount ?: "0",
                modifier = Modifier
                    .weight(0.5f)
                    .offset(y = 8.dp),
                onClick = {}
            )

            // This title is a hardcoded literal rather than a string resource. When tapped, the
            // counter passes the shop id, or "" if the shop has not loaded, so onShopSelected must
            // handle an empty id.
            ProfileInfoColumn(
                title = "دنبال شونده",
                value = it?.followersCount?.toString() ?: "0",
                modifier = Modifier
                    .weight(0.5f)
                    .offset(y = 8.dp),
                onClick = {
                    onShopSelected(it?.id ?: "")
                }
            )
        }

        // The text direction is forced to right-to-left, whatever the system locale, so the
        // description keeps the same layout in any locale. It spans the full width, minus 12.dp on
        // each side.
        Text(
            text = it?.description ?: "",
            style = TextStyle(
                color = colors.textGray,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = vazirmatn,
                textDirection = TextDirection.Rtl
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        )
    }
}
