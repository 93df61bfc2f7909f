/*
 * Renders the product detail page by collecting the view model's state flows and passing them to a
 * scaffold's top bar, bottom bar, snackbar host and content builders. Local UI state lives in
 * remembered holders: the image pager, the list scroll state, the carousel start page and the
 * expand and full-screen flags. Side effects load the product, run searches and forward report and
 * snackbar events. Two more composables follow: a paginated review sheet body and a full-screen
 * image carousel dialog that opens at a given page.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.example.netwokmodule.model.Output.CommentItemResponse
import com.example.netwokmodule.model.Output.Image
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.PaginatedLazyColumn
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.viewmodel.SingleProductViewModel

/**
 * The builders such as SingleProductTopBar return a composable that is invoked at once. Every
 * model flow is read through collectAsState, so any emission recomposes this screen. The default
 * id is empty, and the default controller is a fresh one that is not tied to any host graph.
 */
@Composable
fun SingleProductScreen(
    id: String = "",
    model: SingleProductViewModel = hiltViewModel(),
    controller: NavController = rememberNavController()
) {
    val colors = LocalAppColors.current
    // Only the "more" sheet may rest half open; the other sheets skip the partially expanded state
    // and go straight to full height.
    val reviewsSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val moreModalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val shareModalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val submitCommentSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val addToBasketSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val context = LocalContext.current
    // Each collectAsState subscribes for as long as this composable is in composition and yields
    // the flow's current value on first read.
    val productState by model.product.collectAsState()
    val isLoading by model.isLoading.collectAsState()
    val isError by model.isError.collectAsState()
    val basket by model.basket.collectAsState()
    val user by model.user.collectAsState()
    val followingUsers by model.followingUsers.collectAsState()
    val users by model.users.collectAsState()
    val selectedSku by model.selectedSku.collectAsState()
    val moreModal by model.moreModal.collectAsState()
    val reportId by model.reportId.collectAsState()
    val comments by model.comments.collectAsState()
    val commentsLoading by model.commentsLoading.collectAsState()
    val commentsError by model.commentsError.collectAsState()
    val shopCategory by model.shopCategory.collectAsState()
    val shop by model.shop.collectAsState()
    val shopProducts by model.shopProducts.collectAsState()
    val similarProducts by model.similarProducts.collectAsState()
    val similarProductsLoading by model.similarProductsLoading.collectAsState()
    val similarProductsError by model.similarProductsError.collectAsState()
    val availableColors by model.availableColors.collectAsState()
    val availableSizes by model.availableSizes.collectAsState()
    val selectedColor by model.selectedColor.collectAsState()
    val selectedSize by model.selectedSize.collectAsState()
    val currentSku by model.selectedSku.collectAsState()
    val showAddToBasket by model.showAddToBasket.collectAsState()
    val shareModal by model.shareModal.collectAsState()
    val submitCommentModal by model.submitCommentModal.collectAsState()
    val quickAddProduct by model.quickAddProduct.collectAsState()
    val isProductLoading by model.isProductLoading.collectAsState()
    val quickAddSelectedSku by model.quickAddSelectedSku.collectAsState()
    val quickAddAvailableColors by model.quickAddAvailableColors.collectAsState()
    val quickAddAvailableSizes by model.quickAddAvailableSizes.collectAsState()
    val quickAddSelectedColor by model.quickAddSelectedColor.collectAsState()
    val quickAddSelectedSize by model.quickAddSelectedSize.collectAsState()
    val quickAddSku by model.quickAddSelectedSku.collectAsState()
    val isQuickAddToBasket by model.isQuickAddToBasket.collectAsState()
    val usersLoading by model.usersLoading.collectAsState()
    val usersError by model.usersError.collectAsState()
    val followingsLoading by model.followingsLoading.collectAsState()
    val followingsError by model.followingsError.collectAsState()
    val isSearchActive by model.isSearchActive.collectAsState()
    val searchQuery by model.searchQuery.collectAsState()
    val isSearchLoading by model.isSearchLoading.collectAsState()
    val searchUsers by model.searchUsers.collectAsState()
    val searchShops by model.searchShops.collectAsState()
    val searchProducts by model.searchProducts.collectAsState()

    // If no SKU is selected, or it has no images, this is an empty list, so the pager below has
    // zero pages.
    val images = currentSku?.images.orEmpty()
    // These use plain remember, so they survive recomposition but reset when the screen is
    // recreated, for example after a configuration change.
    val isFullScreenOpen = remember { mutableStateOf(false) }
    val isExpanded = remember { mutableStateOf(false) }
    // Holds the page the full-screen carousel should open on, so it can start at the image the
    // user tapped.
    val carouselStartPage = remember { mutableIntStateOf(0) }
    // This single host state is shared by the Scaffold's snackbar host and the showSnackBar
    // collector below, so events reach the visible host.
    val rememberProductState = remember { SnackbarHostState() }
    // The page count is a lambda that reads images on each call, so the pager follows the current
    // SKU's image list without being recreated.
    val pagerState = rememberPagerState { images.size }
    val state = rememberLazyListState()

    // Back is intercepted only while search is active and turns search mode off. Otherwise back
    // keeps its normal navigation behaviour.
    BackHandler(
        enabled = isSearchActive
    ) { model.searchMode(false) }

    // Re-runs when id changes but fetches only while no product is held, so returning to a screen
    // whose view model already has the product does not reload it.
    LaunchedEffect(id) {
        if (productState == null) model.loadProduct(id)
    }

    // Each new query cancels the previous effect and calls searchAll again. This includes the
    // initial value on first composition.
    LaunchedEffect(searchQuery) {
        model.searchAll(searchQuery)
    }

    // Keyed on Unit, so the report-message collection starts once and stops only when the screen
    // leaves composition.
    LaunchedEffect(Unit) {
        model.reportMessage.collect(ReportMessageToast(context))
    }

    // Snackbar events are collected once per composition and shown through the shared host state,
    // so they appear above the bottom bar.
    LaunchedEffect(Unit) {
        model.showSnackBar.collect(SnackbarEventCollector(rememberProductState))
    }

    // Returns the pager to the first page whenever the image list changes. For example, a user on
    // page 4 of 5 who switches to a SKU with 2 images would otherwise be left past the new last
    // page.
    LaunchedEffect(images) {
        pagerState.scrollToPage(0)
    }

    // rememberUpdatedState wraps values in State objects, so the bar builders read the latest
    // query, search flag, basket, loading, error and product. The content receives paddingValues
    // so it is laid out clear of both bars.
    Scaffold(
        modifier = Modifier.fillMaxSize().background(colors.background),
        topBar = {
            SingleProductTopBar(
                model, controller, rememberUpdatedState(searchQuery), rememberUpdatedState(isSearchActive), rememberUpdatedState(basket)
            )()
        },
        bottomBar = {
            SingleProductBottomBar(
                rememberUpdatedState(isSearchActive), rememberUpdatedState(isLoading), rememberUpdatedState(isError),
                rememberUpdatedState(productState), model
            )()
        },
        snackbarHost = {
            SnackbarHost(rememberProductState) { data ->
                SingleProductSnackbar(controller, rememberProductState)(data)
            }
        }) { paddingValues: PaddingValues ->
        SingleProductContent(
            paddingValues,
            colors,
            submitCommentSheetState,
            shareModalSheetState,
            model,
            reviewsSheetState,
            addToBasketSheetState,
            moreModalSheetState,
            id,
            state,
            selectedSku,
            pagerState,
            context,
            productState,
            selectedColor,
            availableColors,
            selectedSize,
            availableSizes,
            comments,
            commentsLoading,
            commentsError,
            shop,
            shopProducts,
            controller,
            shopCategory,
            similarProducts,
            similarProductsLoading,
            similarProductsError,
            isLoading,
            isError,
            carouselStartPage,
            isExpanded,
            isFullScreenOpen,
            isSearchActive,
            isSearchLoading,
            searchUsers,
            searchShops,
            searchProducts,
            submitCommentModal,
            currentSku,
            shareModal,
            user,
            followingUsers,
            users,
            usersLoading,
            followingsLoading,
            usersError,
            followingsError,
            showAddToBasket,
            isQuickAddToBasket,
            quickAddProduct,
            quickAddSku,
            isProductLoading,
            quickAddSelectedSku,
            quickAddAvailableColors,
            quickAddAvailableSizes,
            quickAddSelectedColor,
            quickAddSelectedSize,
            moreModal,
            reportId
        )
    }
}

/**
 * Shows loaded reviews in a paginated list, with a header that closes the view and a fixed bottom
 * bar holding the submit-review button.
 */
@Composable
internal fun ReviewView(
    comments: List<KeyedItem<CommentItemResponse>>,
    commentsLoading: Boolean,
    commentsError: String?,
    onLoadNextPage: () -> Unit,
    onRetryClick: () -> Unit,
    onMoreClick: (String) -> Unit,
    onDismiss: () -> Unit,
    onSubmitReviewClick: () -> Unit
) {
    val colors = LocalAppColors.current
    // The header count is comments.size, which is the number of reviews loaded so far, not a
    // server total. It grows as pages arrive.
    Scaffold(
        topBar = {
            CustomHeader(
                title = "نظرات (${comments.size})",
                onBackClick = onDismiss
            )
        },
        bottomBar = {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = CardDefaults.cardColors(containerColor = colors.background),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // The card's content scope is passed as the receiver, so the button is laid out
                // inside the card's column.
                ReviewSubmitButton(onSubmitReviewClick)(this)
            }
        },
    ) { padding ->
        Box(
            modifier = Modifier.fillMaxSize().background(colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            // PaginatedLazyColumn handles paging: onLoadMore asks for the next page, onRetry
            // reruns a failed load, and the loading and error values drive its footer. Keys must
            // be unique across all loaded pages, because lazy lists reject duplicate keys. Each
            // row also gets the full list and its index.
            PaginatedLazyColumn(
                modifier = Modifier.padding(padding).padding(horizontal = 8.dp),
                contentPadding = PaddingValues(vertical = 16.dp),
                items = comments,
                isLoading = commentsLoading,
                error = commentsError,
                onLoadMore = onLoadNextPage,
                onRetry = onRetryClick,
                key = { it.key }
            ) { comment, index ->
                ReviewListItem(comments, colors, onMoreClick)(comment, index)
            }
        }
    }
}

/**
 * Opens a full-window dialog that pages through images on a black background, with a page
 * indicator and a close button layered on top.
 */
@Composable
internal fun FullScreenCarousel(
    images: List<Image>,
    initialPage: Int,
    onDismiss: () -> Unit
) {
    // initialPage is used only when the state is first created, so later changes to it do not move
    // an already open carousel.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { images.size })
    // Turning off the platform default width lets the dialog span the whole screen. A back press
    // or outside tap calls onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Box children are drawn in order, so the indicator and close button sit above the pager.
        Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                FullScreenCarouselPage(images)(this, page)
            }
            // The indicator shares the pager's state, so it tracks swipes and stays 32dp above the
            // bottom edge.
            PagerIndicator(pagerState, modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 32.dp))
            // A half-transparent black circle behind the icon keeps the close button visible over
            // bright images. It calls the same onDismiss as the dialog.
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.align(Alignment.TopEnd)
                    .padding(16.dp)
                    .size(32.dp)
                    .background(Color.Black.copy(alpha = 0.5f), CircleShape)
            ) {
                CloseIcon()
            }
        }
    }
}
