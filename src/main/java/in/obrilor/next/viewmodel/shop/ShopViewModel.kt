/*
 * Drives a shop screen, loading the shop first and then its categories and product pages. Products
 * are paged per category, and each request records which category it belongs to. Opening a product
 * resolves a SKU from the chosen color and size, and the product can then be added to the basket.
 * A follow toggle updates the counter before the network call and reverses it on failure. A share
 * modal pages through the shop's followings and then falls back to a general user search; closing
 * it clears both lists.
 */
package `in`.obrilor.next.viewmodel.shop

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.netwokmodule.model.FollowBody
import com.example.netwokmodule.model.Output.ServiceCategoryResponse
import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.Skus
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.input.CreateBasketBody
import com.example.netwokmodule.repository.BasketRepository
import com.example.netwokmodule.repository.FollowerShopRepository
import com.example.netwokmodule.repository.FollowerUserRepository
import com.example.netwokmodule.repository.ShopProductCategoryRepository
import com.example.netwokmodule.repository.ShopProductRepository
import com.example.netwokmodule.repository.ShopRepository
import com.example.netwokmodule.repository.UserRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import `in`.obrilor.next.manager.BasketManager
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.ui.model.extractColors
import `in`.obrilor.next.ui.model.extractSizes
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import `in`.obrilor.next.ui.model.enums.SnackBarEnum
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The application context is held only to be passed into repository calls that take a Context.
 */
@HiltViewModel
class ShopViewModel @Inject constructor(
    private val basketRepository: BasketRepository,
    private val shopProductRepository: ShopProductRepository,
    private val shopProductCategoryResponse: ShopProductCategoryRepository,
    private val followerUserRepository: FollowerUserRepository,
    private val userRepository: UserRepository,
    private val shopRepository: ShopRepository,
    private val followerShopRepository: FollowerShopRepository,
    private val basketManager: BasketManager,
    userManager: UserManager,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /* ---------- UI State ---------- */

    private val _shareModal = MutableStateFlow(false)
    val shareModal = _shareModal

    /**
     * Items are keyed by follow id plus list index, so repeated users still get distinct keys;
     * hideShareModal resets this list.
     */
    private val _followingUsers = PaginationState<KeyedItem<UserInfo>>()
    val followingUsers = _followingUsers.items

    private val _users = PaginationState<KeyedItem<UserInfo>>()
    val users = _users.items

    // Not nullable. Initialized to empty.
    private val _shop = MutableStateFlow(ShopInfoResponse())
    /**
     * Starts as an empty ShopInfoResponse, so followShop can copy and adjust followersCount even
     * before loadShop succeeds.
     */
    val shop: MutableStateFlow<ShopInfoResponse> = _shop

    /**
     * Starts true and is cleared only by loadShop's Error or Success branch; a Loading result
     * leaves the loader showing.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: MutableStateFlow<Boolean> = _isLoading

    /**
     * Filled by loadCategory, which adds a synthetic active entry and reverses the list, so that
     * entry ends up last.
     */
    private val _shopCategory = MutableStateFlow<List<ServiceCategoryResponse>>(emptyList())
    val shopCategory: MutableStateFlow<List<ServiceCategoryResponse>> = _shopCategory

    private val _products = PaginationState<KeyedItem<SingleProductResponse>>()
    val products = _products.items

    /**
     * Holds the count from the latest product request of the current category as a string; it
     * stays null until then, or if the count is null.
     */
    private val _productsCount = MutableStateFlow<String?>(null)
    val productsCount: MutableStateFlow<String?> = _productsCount

    private val _isFollowing = MutableStateFlow(false)
    val isFollowing = _isFollowing

    /**
     * Stays null until loadProduct succeeds. It is not cleared when the basket modal closes, so
     * the previous product stays until the next success.
     */
    private val _product = MutableStateFlow<SingleProductResponse?>(null)
    val product: MutableStateFlow<SingleProductResponse?> = _product

    private val _selectedColor = MutableStateFlow<String?>(null)
    val selectedColor = _selectedColor

    private val _selectedSize = MutableStateFlow<String?>(null)
    val selectedSize = _selectedSize

    /**
     * Has no replay, so events emitted while nothing collects are not delivered later.
     */
    private val _showSnackBar = MutableSharedFlow<SnackBarEvent>()
    val showSnackBar = _showSnackBar

    private val _isProductLoading = MutableStateFlow(false)
    val isProductLoading = _isProductLoading

    /* -------- derived state -------- */

    // All colors of the product's SKUs, without filtering by availability.
    val availableColors: StateFlow<List<String>> = product
        .map { it?.skus?.extractColors() ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // All sizes of the product's SKUs.
    val availableSizes: StateFlow<List<String>> = product
        .map { it?.skus?.extractSizes() ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Resolves the SKU in four steps: exact color and size match, then color only, then size only,
     * then the default SKU or the first one. Example with SKUs A(red,S), B(red,M) and C(blue,M):
     * blue+S has no exact match, so the color step gives C. An empty or null color with size M
     * skips the color step and gives B. Because of WhileSubscribed, value keeps updating only
     * while something collects this flow.
     */
    val selectedSku: StateFlow<Skus?> = combine(product, selectedColor, selectedSize,
        { prod, color, size ->
            if (prod == null) return@combine null

            // 2. Find exact match for BOTH color and size
            val perfectMatch = prod.skus.find {
                // The == true comparisons make a SKU with null variations fail both tests instead
                // of throwing.
                it.variations?.any { v -> v.name == "color" && v.value == color } == true &&
                        it.variations?.any { v -> v.name == "size" && v.value == size } == true
            }

            if (perfectMatch != null) return@combine perfectMatch

            // 3. FALLBACK: Prioritize Color over Size

            // 3.1 Try finding by Color
            if (!color.isNullOrEmpty()) {
                // Runs only for a non-empty color and returns the first SKU with that color,
                // whatever its size.
                prod.skus.find { s -> s.variations?.any { it.name == "color" && it.value == color } == true }?.let { return@combine it }
            }

            // 3.2 Try finding by Size (Only if Color is missing/didn't match)
            if (!size.isNullOrEmpty()) {
                // Reached only when no SKU has the selected color, or no color is selected.
                prod.skus.find { s -> s.variations?.any { it.name == "size" && it.value == size } == true }?.let { return@combine it }
            }

            // 3.3 Fallback to Default/First
            prod.skus.find { it.isDefault } ?: prod.skus.firstOrNull()

        }).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Set true by loadProduct through addToBasketModalState, and set false after a successful
     * addToBasket.
     */
    private val _showAddToBasket = MutableStateFlow(false)
    val showAddToBasket = _showAddToBasket

    /* ---------- Pagination flows ---------- */

    val productsLoading = _products.isLoading
    /**
     * Loading and error flows come straight from each PaginationState, so the UI sees that state's
     * own flags.
     */
    val productsError = _products.error
    val usersLoading = _users.isLoading
    val usersError = _users.error
    val followingsLoading = _followingUsers.isLoading
    val followingsError = _followingUsers.error

    /**
     * Passed through from UserManager; the manager itself is not kept as a field.
     */
    val myInfo = userManager.userInfo

    /* ---------- Category pagination ---------- */

    private var selectedCategorySlug = ""
    /**
     * Always assigned together with selectedCategorySlug. Each products request captures it, so a
     * response from a previously selected category cannot overwrite productsCount.
     */
    private var categoryRequestKey = ""

    /* ---------- Retry / refresh ---------- */

    fun loadProductsRetry() {
        _products.retry()
    }

    /**
     * Calls without a slug or isNewCategory, so the reload stays in the currently selected
     * category.
     */
    fun refreshProducts(id: String) {
        _products.reset()
        loadNextProductPage(id)
    }

    fun loadUsersRetry() {
        _users.retry()
    }

    fun loadFollowingsRetry() {
        _followingUsers.retry()
    }

    /* ---------- Followings ---------- */

    fun loadNextFollowingUsersOrFallback(id: String) {
        // The launched coroutine passes itself as the scope, so the page load runs as a child of
        // it.
        viewModelScope.launch {
            _followingUsers.loadNextPage(
                scope = this,
                request = { page ->
                    followerUserRepository
                        .followingResponse(id, page, "20", context)
                        .toGenericResponse { it.followsRo }
                },
                transform = { item, index ->
                    KeyedItem("${item.id}_$index", item.userInfo)
                },
                onFinished = { isFirstPage ->
                    // Fall back to the general user list
                    if (!isFirstPage) {
                        // The general user list, with empty search text, is requested only when
                        // onFinished reports false; it fills the same users list that
                        // loadNextUsers pages.
                        loadNextUsers("")
                    }
                }
            )
        }
    }

    /* ---------- Users ---------- */

    fun loadNextUsers(text: String, reset: Boolean = false) {
        // Reset first so new search text starts again from the first page instead of adding to old
        // results.
        if (reset) _users.reset()

        _users.loadNextPage(
            scope = viewModelScope,
            request = { page ->
                userRepository
                    .searchResponse(page, "20", text)
                    .toGenericResponse { it.usersRo }
            },
            transform = { item, index ->
                KeyedItem("${item.id}_$index", item)
            }
        )
    }

    /* ---------- Modal ---------- */

    fun showShareModal() {
        _shareModal.value = true
    }

    fun hideShareModal() {
        _shareModal.value = false
        // Clearing both lists here makes the next opening of the modal page from the start.
        _followingUsers.reset()
        _users.reset()
    }

    /* ---------- Shop ---------- */

    fun loadShop(shopId: String) {
        viewModelScope.launch {
            // On Error the loader is hidden and the message is shown; the Loading case changes
            // nothing.
            when (val it = shopRepository.shopByID(shopId)) {
                is UiState.Error -> {
                    _isLoading.value = false
                    _showSnackBar.emit(SnackBarEvent(it.message, SnackBarEnum.ERROR))
                }
                UiState.Loading -> {}
                is UiState.Success -> {
                    // 1. Store the shop
                    _shop.value = it.data

                    // 2. Sync dependent flags
                    _isFollowing.value = it.data.isFollow

                    // 3. Start side loads
                    loadCategory(shopId)
                    // Both loads start their own work on viewModelScope and do not wait for each
                    // other. The product page uses the category already selected, which starts
                    // empty.
                    loadNextProductPage(shopId)

                    // 4. Hide loader
                    _isLoading.value = false
                }
            }
        }
    }

    fun loadCategory(shopId: String) {
        viewModelScope.launch {
            val response = shopProductCategoryResponse.getLevelFourResponse(context, shopId)
            // Mutates the returned list in place. Example: [A, B] becomes [entry, A, B] after the
            // insert, and [B, A, entry] after reversing.
            response.categoriesRo.add(0, ServiceCategoryResponse().apply {
                this.isActive = true
                this.name = "همه"
            })
            _shopCategory.value = response.categoriesRo.reversed().toMutableList()
        }
    }

    /* ---------- Products ---------- */

    fun loadNextProductPage(shopId: String, slug: String = "", isNewCategory: Boolean = false) {

        // A category switch needs isNewCategory and a different slug. A slug passed without the
        // flag is ignored, and choosing the current category again only loads the next page.
        if (isNewCategory && slug != selectedCategorySlug) {
            selectedCategorySlug = slug
            categoryRequestKey = selectedCategorySlug
            _products.reset()
        }

        // Capture the current category for this request
        val requestKey = categoryRequestKey
        // Captured so that requests and keys built later still use the category this call was made
        // for.
        val currentSlug = selectedCategorySlug

        _products.loadNextPage(
            scope = viewModelScope,
            request = { page ->
                val result = shopProductRepository.shopProductFind(page, "10", null, shopId, currentSlug, null)
                // Ignore the count of a request for a category that is no longer selected
                if (requestKey == categoryRequestKey && result is UiState.Success) {
                    // Example: the slug changes from a to b while a's request is pending; a's
                    // captured key no longer equals b, so its count is dropped.
                    _productsCount.value = result.data.count?.toString()
                }
                result.toGenericResponse { it.shopProductsPreviewRo }
            },
            transform = { item, _ ->
                KeyedItem("${currentSlug}_${item.id}_${System.nanoTime()}", item)
            }
        )
    }

    /* ---------- Follow shop ---------- */

    // Optimistic: No complex rollback needed for null values.
    // We simply toggle the boolean. If it fails, we toggle it back.
    fun followShop(id: String, follow: Boolean) {
        // Example: followersCount 10 with follow=true becomes 11 at once; if the request then
        // fails, it goes back to 10 and isFollow becomes false. Success does not touch
        // _isFollowing.
        viewModelScope.launch {
            // 1. Apply Immediately: Safe copy assuming shop is initialized
            _shop.value = _shop.value.copy(
                followersCount = if (follow) {
                    _shop.value.followersCount + 1
                } else {
                    _shop.value.followersCount - 1
                },
                isFollow = follow
            )

            // 2. Quick Network Check
            val response = if (follow) {
                followerShopRepository.followResponse(
                    FollowBody().apply {
                        this.followingID = id;
                    },
                    context
                )
            } else {
                followerShopRepository.unFollowResponse(
                    id,
                    context
                )
            }

            // Any non-Success result, Loading included, is treated as a failure and triggers the
            // reversal.
            if (response !is UiState.Success) {
                _shop.value = _shop.value.copy(
                    followersCount = if (follow) {
                        _shop.value.followersCount - 1
                    } else {
                        _shop.value.followersCount + 1
                    },
                    isFollow =!follow
                )

                // Revert flag
                _isFollowing.value = !_isFollowing.value
            }
        }
    }

    /**
     * Lets the UI set the follow flag directly, separate from the shop copy that followShop
     * updates.
     */
    fun isFollowing(isFollowing: Boolean) {
        _isFollowing.value = isFollowing
    }

    /* ---------- Products cart ---------- */

    fun loadProduct(productId: String) {
        // The modal and spinner show before the request starts, so the sheet opens in a loading
        // state; on Error it stays open with the spinner cleared.
        addToBasketModalState(true)
        _isProductLoading.value = true

        viewModelScope.launch {
            when (val it = shopProductRepository.shopProductById(productId)) {
                is UiState.Error -> {
                    _isProductLoading.value = false
                    _showSnackBar.emit(SnackBarEvent(it.message, SnackBarEnum.ERROR))
                }
                UiState.Loading -> {}
                is UiState.Success -> {

                    _product.value = it.data

                    // The first color and first size are chosen separately, so they may not exist
                    // together on one SKU; selectedSku then falls back to the color match.
                    val skus = it.data.skus

                    // Preselect the first color and size of the product
                    _selectedColor.value = skus.extractColors().firstOrNull()
                    _selectedSize.value = skus.extractSizes().firstOrNull()
                    _isProductLoading.value = false
                }
            }
        }
    }

    /* ---------- Selection ---------- */

    fun onColorSelected(color: String?) {
        // The size is replaced with the size variation of whatever SKU selectedSku yields; it
        // becomes null if that SKU has no size variation or none resolves.
        _selectedColor.value = color
        // Take the size from the SKU matching the selection
        _selectedSize.value = selectedSku.value?.variations
            ?.find { it.name == "size" }
            ?.value
    }

    /**
     * The mirror of onColorSelected: the size leads, and the color is taken from the resolved SKU,
     * or set to null.
     */
    fun onSizeSelected(size: String?) {
        _selectedSize.value = size
        // Take the color from the SKU matching the selection
        _selectedColor.value = selectedSku.value?.variations
            ?.find { it.name == "color" }
            ?.value
    }


    /* ---------- Cart ---------- */

    fun addToBasket(
        product: SingleProductResponse,
        skuId: String,
        quantity: Int
    ) {
        // The body is built from the product's shopID and id plus the caller's SKU and quantity.
        // On Error only a snackbar is shown and the modal stays open.
        viewModelScope.launch {
            val result = basketRepository.create(
                CreateBasketBody().apply {
                    shopID = product.shopID
                    shopProductID = product.id
                    SKUID = skuId
                    this.quantity = quantity
                }
            )

            when (result) {
                is UiState.Error -> {
                    _showSnackBar.emit(
                        SnackBarEvent(
                            (result).message,
                            SnackBarEnum.ERROR
                        )
                    )
                }

                is UiState.Loading -> {}
                is UiState.Success -> {
                    _showSnackBar.emit(
                        SnackBarEvent(
                            "با موفقیت به سبد خرید شما اضافه شد. مشاهده",
                            SnackBarEnum.SUCCESS
                        )
                    )
                    // On success the modal closes and the shared BasketManager reloads, so other
                    // screens see the new basket.
                    _showAddToBasket.value = false
                    basketManager.loadBasket()
                }
            }
        }
    }

    /**
     * Also called by loadProduct to open the sheet before the product arrives.
     */
    fun addToBasketModalState(state: Boolean){
        _showAddToBasket.value = state
    }
}
