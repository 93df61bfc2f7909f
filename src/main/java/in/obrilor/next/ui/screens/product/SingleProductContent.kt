/*
 * Lays out the whole single-product screen from plain values that the caller collects from the
 * view model. Those values are wrapped in State holders through st, so the item classes and sheets
 * rebuilt on each recomposition still read the latest value when their lambdas run. The body
 * chooses one of four views: search results, a loader, an error text or the product list. The
 * full-screen carousel overlays that view, and five CustomModal sheets sit beside it, each shown
 * by its own flag. Most actions go to the view model, while isExpanded and isFullScreenOpen are
 * local flags passed in by the caller.
 */
package `in`.obrilor.next.ui.screens.product

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.CommentItemResponse
import com.example.netwokmodule.model.Output.ServiceCategoryResponse
import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.ShopProductsNewResponse
import com.example.netwokmodule.model.Output.ShopResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.Skus
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.ui.components.CustomLoading
import `in`.obrilor.next.ui.components.CustomModal
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.SingleProductViewModel

/**
 * rememberUpdatedState keeps one State per call site and writes the new value into it on every
 * recomposition, so a holder captured by a long-lived lambda never goes stale. Since st is a
 * composable call, its position in composition identifies the holder.
 */
@Composable
private fun <T> st(value: T): State<T> = rememberUpdatedState(value)

/**
 * Content of the product page: search results while searching, else the product (carousel, title,
 * colors, sizes, shipping, features, description, reviews, shop, similar products), the full-screen
 * carousel, and the sheets (reviews, submit review, share, add to basket, report).
 */
@Composable
internal fun SingleProductContent(
    paddingValues: PaddingValues,
    colors: AppColors,
    submitCommentSheetState: SheetState,
    shareModalSheetState: SheetState,
    model: SingleProductViewModel,
    reviewsSheetState: SheetState,
    addToBasketSheetState: SheetState,
    moreModalSheetState: SheetState,
    id: String,
    state: LazyListState,
    selectedSku: Skus?,
    pagerState: PagerState,
    context: Context,
    productState: SingleProductResponse?,
    selectedColor: String?,
    availableColors: List<String>,
    selectedSize: String?,
    availableSizes: List<String>,
    comments: List<KeyedItem<CommentItemResponse>>,
    commentsLoading: Boolean,
    commentsError: String?,
    shop: ShopInfoResponse?,
    shopProducts: ShopProductsNewResponse?,
    controller: NavController,
    shopCategory: List<ServiceCategoryResponse>,
    similarProducts: List<KeyedItem<SingleProductResponse>>,
    similarProductsLoading: Boolean,
    similarProductsError: String?,
    isLoading: Boolean,
    isError: Boolean,
    carouselStartPage: MutableIntState,
    isExpanded: MutableState<Boolean>,
    isFullScreenOpen: MutableState<Boolean>,
    isSearchActive: Boolean,
    isSearchLoading: Boolean,
    searchUsers: List<UserInfo>,
    searchShops: List<ShopResponse>,
    searchProducts: List<SingleProductResponse>,
    submitCommentModal: Boolean,
    currentSku: Skus?,
    shareModal: Boolean,
    user: UserInfo,
    followingUsers: List<KeyedItem<UserInfo>>,
    users: List<KeyedItem<UserInfo>>,
    usersLoading: Boolean,
    followingsLoading: Boolean,
    usersError: String?,
    followingsError: String?,
    showAddToBasket: Boolean,
    isQuickAddToBasket: Boolean,
    quickAddProduct: SingleProductResponse?,
    quickAddSku: Skus?,
    isProductLoading: Boolean,
    quickAddSelectedSku: Skus?,
    quickAddAvailableColors: List<String>,
    quickAddAvailableSizes: List<String>,
    quickAddSelectedColor: String?,
    quickAddSelectedSize: String?,
    moreModal: Boolean,
    reportId: String
) {
    val product = st(productState)
    val sku = st(currentSku)
    val selectedSkuState = st(selectedSku)
    val commentsState = st(comments)
    val commentsLoadingState = st(commentsLoading)
    val commentsErrorState = st(commentsError)
    val shopProductsState = st(shopProducts)
    // Built on every recomposition, before the when below, even while search or loading is shown.
    // It only returns a lambda, and the section composes only when its list item does.
    val similarSection = SimilarProductsSection(
        model, st(shop), st(shopCategory), st(similarProducts), st(similarProductsLoading), st(similarProductsError), controller
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(colors.background)
    ) {
        // Branch order decides the view. Search takes priority over everything; the loader shows
        // only while loading with no product yet; after that, an error or a missing product shows
        // the error text. For example, isLoading true with a product already loaded and no error
        // skips the loader and shows the list.
        when {
            isSearchActive -> ProductSearchResults(
                controller, st(isSearchLoading), st(searchUsers), st(searchShops), st(searchProducts)
            ).invoke()

            isLoading && productState == null -> CustomLoading(modifier = Modifier.align(Alignment.Center))

            // Reached whenever isError is true, even with a product present, so an error replaces
            // a product already shown.
            isError || productState == null -> Text(
                text = "مشکلی در بارگذاری اطلاعات به وجود اومده!",
                modifier = Modifier.align(Alignment.Center)
            )

            else -> LazyColumn(modifier = Modifier.fillMaxSize(), state = state) {
                item(
                    content = { ProductImageCarousel(
                        pagerState, state, sku, context, carouselStartPage, isFullScreenOpen
                    )(this) }
                )
                item { ProductTitleItem(product, sku).invoke(this) }
                item {
                    // Unlike the size item, the selected color goes in as a plain value, with null
                    // turned into an empty string, while the available colors are wrapped in a
                    // State.
                    ProductColorItem(selectedColor.orEmpty(), st(availableColors), model)
                        .invoke(this)
                }
                item {
                    ProductSizeItem(model, st(availableSizes), st(selectedSize))
                        .invoke(this)
                }
                item(content = ComposableSingletonsSingleProductScreen.lambda_1)
                item { ProductFeaturesItem(product).invoke(this) }
                item { ProductDescriptionItem(product).invoke(this) }
                item {
                    // isExpanded is passed as showReviewList. The summary sets it to open the
                    // reviews sheet below, and that sheet's close callback and onDismiss clear it.
                    ProductReviewsItem(
                        model, commentsState, commentsLoadingState, commentsErrorState, isExpanded
                    ).invoke(this)
                }
                if (shop != null) item { ProductShopItem(shop, controller, shopProductsState)(this) }
                item(content = SimilarProductsTitle(colors))
                item(content = similarSection)
            }
        }
        // Drawn last in the Box, so it sits above whichever view the when chose. It shows
        // currentSku's images from carouselStartPage, or an empty list when there is no SKU, and
        // closing it clears the flag.
        if (isFullScreenOpen.value) {
            FullScreenCarousel(currentSku?.images.orEmpty(), carouselStartPage.intValue) { isFullScreenOpen.value = false }
        }
    }

    // The reviews sheet is driven by the local isExpanded flag, while the other sheets take their
    // flags from the view model and close through it.
    CustomModal(
        visible = isExpanded.value,
        sheetState = reviewsSheetState,
        onDismiss = { isExpanded.value = false },
        content = { ProductReviewsSheet(
            model, id, commentsState, commentsLoadingState, commentsErrorState, isExpanded
        )() }
    )

    // Added only when a product exists. A null currentSku is replaced by a default Skus(), so the
    // sheet always gets a value.
    if (productState != null) CustomModal(
        visible = submitCommentModal,
        sheetState = submitCommentSheetState,
        onDismiss = { model.submitCommentModalState(false) },
        content = SubmitReviewSheet(
            st(currentSku ?: Skus()), st(productState), model, id, selectedSkuState
        )
    )

    CustomModal(
        visible = shareModal,
        sheetState = shareModalSheetState,
        onDismiss = { model.shareModalState(false) },
        content = { ProductShareSheet(
            model, st(user), product, st(followingUsers), st(users),
            st(usersLoading), st(followingsLoading), st(usersError), st(followingsError)
        )() }
    )

    // Receives paired quick-add and page values for product, SKU, colors and sizes, together with
    // the isQuickAddToBasket flag, so the sheet can work from either set.
    CustomModal(
        visible = showAddToBasket,
        sheetState = addToBasketSheetState,
        onDismiss = { model.addToBasketModalState(false) },
        content = { AddToBasketSheet(
            model, st(isQuickAddToBasket), st(quickAddProduct), product, st(quickAddSelectedSku), selectedSkuState,
            st(isProductLoading), st(quickAddSku), sku, st(quickAddAvailableColors), st(availableColors),
            st(quickAddAvailableSizes), st(availableSizes), st(quickAddSelectedColor), st(selectedColor),
            st(quickAddSelectedSize), st(selectedSize)
        )() }
    )

    CustomModal(
        visible = moreModal,
        sheetState = moreModalSheetState,
        onDismiss = { model.hideMoreModal() },
        content = { ProductReportSheet(model, st(reportId))() }
    )
}
