/*
 * Holds the state for a single product screen and loads its related data: the product itself, its
 * shop, categories, comments, similar products, share targets and search results. Calling
 * loadProduct without quick-add starts a chain: it sets the product, then calls loadCategory,
 * loadNextCommentPage and loadShop, and loadShop in turn calls loadShopProducts and the first
 * loadNextProductPage. Derived state flows turn the product's SKUs into the colour and size lists
 * and the SKU that matches the current selection. A second set of flows does the same for a
 * separate quick-add product. Most actions launch in viewModelScope and report back through state
 * flows or the snack bar and report-message shared flows.
 */
package `in`.obrilor.next.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.CommentItemResponse
import com.example.netwokmodule.model.Output.ServiceCategoryResponse
import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.ShopProductsNewResponse
import com.example.netwokmodule.model.Output.ShopResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.input.CreateBasketBody
import com.example.netwokmodule.model.input.CreateCommentShopProductBody
import com.example.netwokmodule.model.input.CreateLikeShopProductBody
import com.example.netwokmodule.model.input.CreateReportBody
import com.example.netwokmodule.model.input.SendMessageBody
import com.example.netwokmodule.repository.BasketRepository
import com.example.netwokmodule.repository.ConversationRepository
import com.example.netwokmodule.repository.FollowerUserRepository
import com.example.netwokmodule.repository.ReportRepository
import com.example.netwokmodule.repository.ShopProductCategoryRepository
import com.example.netwokmodule.repository.ShopProductCommentRepository
import com.example.netwokmodule.repository.ShopProductLikeRepository
import com.example.netwokmodule.repository.ShopProductRepository
import com.example.netwokmodule.repository.ShopRepository
import com.example.netwokmodule.repository.UserRepository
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * userManager is a plain constructor parameter, so it is read only by the user and token
 * initializers below. context is the application context, and it is passed on to the repositories
 * that take one.
 */
class SingleProductViewModel @Inject constructor(
    internal val shopProductRepository: ShopProductRepository,
    private val shopProductCategoryResponse: ShopProductCategoryRepository,
    internal val shopProductLikeRepository: ShopProductLikeRepository,
    private val shopRepository: ShopRepository,
    private val reportRepository: ReportRepository,
    private val productRepository: ShopProductRepository,
    private val shopProductCommentRepository: ShopProductCommentRepository,
    internal val followerUserRepository: FollowerUserRepository,
    private val userRepository: UserRepository,
    private val basketRepository: BasketRepository,
    private val conversationRepository: ConversationRepository,
    private val basketManager: BasketManager,
    userManager: UserManager,
    @param:ApplicationContext internal val context: Context
) : ViewModel() {

    /**
     * This flag is set true only when searchAll gets non-blank text. It goes back to false after
     * all three searches in that coroutine have finished.
     */
    private val _isSearchLoading = MutableStateFlow(false)
    val isSearchLoading = _isSearchLoading

    private val _isSearchActive = MutableStateFlow(false)
    val isSearchActive = _isSearchActive

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery

    private val _shareModal = MutableStateFlow(false)
    val shareModal = _shareModal

    private val _submitCommentModal = MutableStateFlow(false)
    val submitCommentModal = _submitCommentModal

    /**
     * Written by loadProduct when it is not a quick-add load, and by likeProduct. It is the source
     * for availableColors, availableSizes and selectedSku.
     */
    internal val _product = MutableStateFlow<SingleProductResponse?>(null)
    val product = _product

    /**
     * Starts true and is changed only by loadShopProducts, so it reads as loading until that
     * request finishes.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading

    private val _isError = MutableStateFlow(false)
    val isError = _isError

    private val _shopCategory = MutableStateFlow<List<ServiceCategoryResponse>>(emptyList())
    val shopCategory = _shopCategory

    /**
     * Paged comments. The UI reads only the item list, and the loading and error flags below come
     * from the same PaginationState.
     */
    private val _comments = PaginationState<KeyedItem<CommentItemResponse>>()
    val comments = _comments.items

    private val _shop = MutableStateFlow<ShopInfoResponse?>(null)
    val shop = _shop

    private val _shopProducts = MutableStateFlow<ShopProductsNewResponse?>(null)
    val shopProducts = _shopProducts

    private val _followingUsers = PaginationState<KeyedItem<UserInfo>>()
    val followingUsers = _followingUsers.items

    private val _users = PaginationState<KeyedItem<UserInfo>>()
    val users = _users.items

    /**
     * Items here are keyed by category slug plus product id, so the same product under two
     * categories gets distinct keys.
     */
    private val _similarProducts = PaginationState<KeyedItem<SingleProductResponse>>()
    val similarProducts = _similarProducts.items

    private val _searchUsers = MutableStateFlow<List<UserInfo>>(emptyList())
    val searchUsers = _searchUsers

    private val _searchShops = MutableStateFlow<List<ShopResponse>>(emptyList())
    val searchShops = _searchShops

    private val _searchProducts = MutableStateFlow<List<SingleProductResponse>>(emptyList())
    val searchProducts = _searchProducts

    private val _selectedColor = MutableStateFlow<String?>(null)
    val selectedColor = _selectedColor

    private val _selectedSize = MutableStateFlow<String?>(null)
    val selectedSize = _selectedSize

    /**
     * Set only by loadProduct with isQuickAdd true, kept apart from _product so a quick-add sheet
     * can show another product without touching the main selection.
     */
    private val _quickAddProduct = MutableStateFlow<SingleProductResponse?>(null)
    val quickAddProduct = _quickAddProduct

    private val _isProductLoading = MutableStateFlow(false)
    val isProductLoading = _isProductLoading

    private val _quickAddSelectedColor = MutableStateFlow<String?>(null)
    val quickAddSelectedColor = _quickAddSelectedColor
    private val _quickAddSelectedSize = MutableStateFlow<String?>(null)
    val quickAddSelectedSize = _quickAddSelectedSize

    private val _moreModal = MutableStateFlow(false)
    val moreModal = _moreModal

    /**
     * A MutableSharedFlow with no replay or buffer, so an event emitted while nothing is
     * collecting is dropped rather than kept for later.
     */
    private val _showSnackBar = MutableSharedFlow<SnackBarEvent>()
    val showSnackBar = _showSnackBar

    private val _reportMessage = MutableSharedFlow<String>()
    val reportMessage = _reportMessage

    /**
     * Holds the id passed to showMoreModal. Starts as an empty string until a modal is opened.
     */
    private val _reportId = MutableStateFlow("")
    val reportId = _reportId

    private val _showAddToBasket = MutableStateFlow(false)
    val showAddToBasket = _showAddToBasket

    private val _isQuickAddToBasket = MutableStateFlow(false)
    val isQuickAddToBasket = _isQuickAddToBasket

    val usersLoading = _users.isLoading
    val usersError = _users.error

    val followingsLoading = _followingUsers.isLoading
    val followingsError = _followingUsers.error

    val commentsLoading = _comments.isLoading
    val commentsError = _comments.error

    val similarProductsLoading = _similarProducts.isLoading
    val similarProductsError = _similarProducts.error

    /**
     * Collects every variation named "color" across all SKUs, with null values turned into empty
     * strings and duplicates removed. For SKUs {red,M}, {red,L} and {blue,M} it yields [red,
     * blue]. A null product or null skus gives an empty list. WhileSubscribed(5000) keeps the
     * mapping running for five seconds after the last collector leaves.
     */
    val availableColors = product
        .map { productValue ->
            productValue?.skus
                ?.flatMap { it.variations.orEmpty() }
                ?.filter { it.name == "color" }
                ?.map { it.value.orEmpty() }
                .orEmpty().distinct()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val availableSizes = product.map { p ->
        p?.skus?.flatMap { it.variations.orEmpty() }
            ?.filter { it.name == "size" }
            ?.map { it.value.orEmpty() }
            .orEmpty().distinct()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Picks the first SKU that has both a color variation equal to the selected colour and a size
     * variation equal to the selected size. With SKUs {red,M} and {blue,L}, choosing red and L
     * matches neither, so the result is null. A null selection matches only a variation whose
     * value is itself null.
     */
    val selectedSku = combine(product, selectedColor, selectedSize) { p, color, size ->
        p?.skus?.find { sku ->
            val hasColor = sku.variations.orEmpty().any { it.name == "color" && it.value == color }
            val hasSize = sku.variations.orEmpty().any { it.name == "size" && it.value == size }
            hasColor && hasSize
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Same extraction as availableColors, but it reads the quick-add product.
     */
    val quickAddAvailableColors = _quickAddProduct
        .map { p ->
            p?.skus?.flatMap { it.variations.orEmpty() }
                ?.filter { it.name == "color" }
                ?.map { it.value.orEmpty() }
                .orEmpty().distinct()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val quickAddAvailableSizes = _quickAddProduct
        .map { p ->
            p?.skus?.flatMap { it.variations.orEmpty() }
                ?.filter { it.name == "size" }
                ?.map { it.value.orEmpty() }
                .orEmpty().distinct()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Same matching rule as selectedSku, applied to the quick-add product and its own colour and
     * size selection.
     */
    val quickAddSelectedSku = combine(
        _quickAddProduct,
        quickAddSelectedColor,
        quickAddSelectedSize
    ) { p, color, size ->
        p?.skus?.find { sku ->
            val hasColor = sku.variations.orEmpty().any { it.name == "color" && it.value == color }
            val hasSize = sku.variations.orEmpty().any { it.name == "size" && it.value == size }
            hasColor && hasSize
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val basket = basketManager.basket
    val user = userManager.userInfo
    /**
     * Read at send time in shareToUser, so each message carries the token current when it is sent.
     */
    private val _token = userManager.token

    /**
     * The category whose similar products are loaded now. It changes only through
     * loadNextProductPage when isNewCategory is true.
     */
    private var selectedCategorySlug: String = ""
    /**
     * Passed to the similar-products request. It is set together with selectedCategorySlug and
     * copied before each page request.
     */
    internal var categoryRequestKey: String = ""

    fun searchMode(isActive: Boolean) {
        _isSearchActive.value = isActive
    }

    fun setSearchQuery(value: String) {
        _searchQuery.value = value
    }

    /**
     * Runs three searches one after another with page "1" and size "10". Each result list is
     * replaced on success and cleared on error.
     */
    fun searchAll(text: String) {
        // Blank text clears all three result lists and returns without touching the loading flag.
        if (text.isBlank()) {
            _searchUsers.value = emptyList()
            _searchShops.value = emptyList()
            _searchProducts.value = emptyList()
            return
        }

        _isSearchLoading.value = true

        viewModelScope.launch {
            val u = userRepository.searchUsers("1", "10", text)
            // userRepository.searchUsers returns a Kotlin Result, not a UiState, so success is
            // checked with isSuccess before getOrThrow.
            if (u.isSuccess) _searchUsers.value =
                u.getOrThrow().usersRo else _searchUsers.value = emptyList()

            when (val result = shopRepository.search(text)) {
                is UiState.Error -> _searchShops.value = emptyList()
                is UiState.Loading -> Unit
                is UiState.Success -> _searchShops.value = result.data.shopsPreviewRo
            }

            when (val result = productRepository.search("1", "10", text)) {
                is UiState.Error -> _searchProducts.value = emptyList()
                is UiState.Loading -> Unit
                is UiState.Success -> _searchProducts.value = result.data.shopProductsPreviewRo
            }

            // Reached only after all three requests return, so the loader covers the whole search.
            _isSearchLoading.value = false
        }
    }

    /**
     * The stored id is what the more-options sheet acts on once it is shown.
     */
    fun showMoreModal(id: String) {
        _reportId.value = id
        _moreModal.value = true
    }

    fun hideMoreModal() {
        _moreModal.value = false
    }

    fun loadSimilarProductsRetry() {
        _similarProducts.retry()
    }

    /**
     * Clears the list and loads the first page again. It uses the default empty slug and
     * isNewCategory false, so the current category key stays in place.
     */
    fun refreshSimilarProducts(id: String) {
        _similarProducts.reset()
        loadNextProductPage(id)
    }

    fun loadUsersRetry() {
        _users.retry()
    }

    fun loadFollowingsRetry() {
        _followingUsers.retry()
    }

    fun loadCommentsRetry() {
        _comments.retry()
    }

    fun report(commentId: String? = null, text: String? = null) {
        viewModelScope.launch {
            // Only the arguments that are not null are written into the body, so a call with no
            // arguments sends a report with neither field set.
            val body = CreateReportBody()
            if (commentId != null) body.commentID = commentId
            if (text != null) body.text = text

            // Both outcomes are emitted to reportMessage as text. A Loading result emits nothing.
            when (reportRepository.report(body, context)) {
                is UiState.Error -> {
                    _reportMessage.emit("خطلا در ثبت گزارش")
                }

                is UiState.Loading -> Unit
                is UiState.Success -> _reportMessage.emit("گزارش شما ثبت شد")
            }
        }
    }

    fun submitReview(id: String, comment: String) {
        viewModelScope.launch {
            val body = CreateCommentShopProductBody()
            body.objectID = id
            body.comment = comment

            // On failure nothing changes, and the comment modal stays open.
            when (shopProductCommentRepository.createResponse(body, context)) {
                is UiState.Error -> Unit
                is UiState.Loading -> Unit
                is UiState.Success -> {
                    // The list is reset before reloading, so the new comment shows in a fresh
                    // first page instead of being appended after pages already loaded.
                    _comments.reset()
                    loadNextCommentPage(id)
                    submitCommentModalState(false)
                }
            }
        }
    }

    fun shareToUser(message: String? = null, videoId: String? = null, freeProcessId: String? = null, receiverId: String) {
        viewModelScope.launch {
            val body = SendMessageBody()
            if (message != null) body.message = message
            if (videoId != null) body.videoID = videoId
            if (freeProcessId != null) body.freeProcessID = freeProcessId
            body.receiverID = receiverId
            // The sender's token and user id are taken from UserManager at the moment of sending.
            // All three result branches are ignored.
            body.token = _token.value
            body.refID = user.value.id

            when (conversationRepository.sendMessageResponse(body, context)) {
                is UiState.Error -> Unit
                is UiState.Loading -> Unit
                is UiState.Success -> Unit
            }
        }
    }

    fun loadNextFollowingUsersOrFallback(id: String) {
        viewModelScope.launch {
            // The launched coroutine's own scope is handed to the pager. Each following is keyed
            // by follow id and index, so id "42" at index 3 becomes "42_3", and the item stored is
            // the follow's userInfo, not the follow.
            _followingUsers.loadNextPage(
                scope = this,
                request = { page ->
                    followerUserRepository
                        .followingResponse(id, page, "20", context)
                        .toGenericResponse {
                            it.followsRo
                        }
                },
                transform = { f, i -> KeyedItem("${f.id}_$i", f.userInfo) },
                onFinished = { hasItems ->
                    // Fall back to a plain user list when there are no followings
                    if (!hasItems) loadNextUsers("")
                })
        }
    }

    /**
     * With reset true the list is cleared first, so the next load starts again from the first page
     * for the new text. Pages hold 20 users.
     */
    fun loadNextUsers(text: String, reset: Boolean = false) {
        if (reset) _users.reset()

        _users.loadNextPage(
            scope = viewModelScope,
            request = { page ->
                userRepository
                    .searchResponse(page, "20", text)
                    .toGenericResponse {
                        it.usersRo
                    }
            },
            transform = { u, i ->
                KeyedItem(key = "${u.id}_$i", data = u)
            }
        )
    }

    fun submitCommentModalState(state: Boolean) {
        _submitCommentModal.value = state
    }

    fun shareModalState(state: Boolean) {
        _shareModal.value = state
        // Closing the share sheet clears both user lists, so reopening it starts with fresh pages.
        if (!state) {
            _followingUsers.reset()
            _users.reset()
        }
    }

    fun addToBasketModalState(state: Boolean) {
        _showAddToBasket.value = state
    }

    fun quickAddToBasket(state: Boolean) {
        _isQuickAddToBasket.value = state
    }

    /**
     * Sends one basket line for the given product, SKU and quantity.
     */
    fun addToBasket(product: SingleProductResponse, skuId: String, quantity: Int) {
        viewModelScope.launch {
            val body = CreateBasketBody().also {
                it.shopID = product.shopID
                it.shopProductID = product.id
                it.SKUID = skuId
                it.quantity = quantity
            }

            val result = basketRepository.create(body)

            // Loading returns at once, leaving the modal open and the basket not reloaded.
            when (result) {
                is UiState.Loading -> return@launch

                is UiState.Error -> {
                    _showSnackBar.emit(
                        SnackBarEvent(
                            message = "خطا در افزودن به سبد خرید.",
                            state = SnackBarEnum.ERROR
                        )
                    )
                    // On error the add-to-basket modal stays open and the basket is not reloaded.
                    return@launch
                }

                is UiState.Success -> {
                    _showSnackBar.emit(
                        SnackBarEvent(
                            message = "با موفقیت به سبد خرید شما اضافه شد. مشاهده",
                            state = SnackBarEnum.SUCCESS
                        )
                    )
                }
            }

            // Reached only on success: the modal closes and BasketManager loads the basket again.
            _showAddToBasket.value = false
            basketManager.loadBasket()
        }
    }

    /**
     * After the colour is set, the size is replaced by the size of whatever selectedSku currently
     * holds, or null if it holds no SKU. selectedSku is filled by combine in viewModelScope, not
     * within this call.
     */
    fun onColorSelected(color: String?, isQuickAdd: Boolean = false) {
        if (isQuickAdd) {
            _quickAddSelectedColor.value = color
            _quickAddSelectedSize.value = quickAddSelectedSku.value
                ?.variations
                ?.firstOrNull { it.name == "size" }
                ?.value
        } else {
            _selectedColor.value = color
            _selectedSize.value = selectedSku.value
                ?.variations
                ?.firstOrNull { it.name == "size" }
                ?.value
        }
    }

    /**
     * The mirror of onColorSelected: the size is set, then the colour is taken from the current
     * matching SKU, or null if none.
     */
    fun onSizeSelected(size: String?, isQuickAdd: Boolean = false) {
        if (isQuickAdd) {
            _quickAddSelectedSize.value = size
            _quickAddSelectedColor.value = quickAddSelectedSku.value
                ?.variations
                ?.firstOrNull { it.name == "color" }
                ?.value
        } else {
            _selectedSize.value = size
            _selectedColor.value = selectedSku.value
                ?.variations
                ?.firstOrNull { it.name == "color" }
                ?.value
        }
    }

    fun loadProduct(productId: String, isQuickAdd: Boolean = false) {
        // Cleared after the when block, so it drops back to false on success, error or loading
        // alike.
        _isProductLoading.value = true
        viewModelScope.launch {
            when (val result = shopProductRepository.shopProductById(productId)) {
                is UiState.Error -> {}
                is UiState.Loading -> {}
                is UiState.Success -> {
                    val response = result.data
                    // isQuickAdd decides which product flow gets the response. An error leaves the
                    // earlier product in place.
                    if (isQuickAdd) _quickAddProduct.value = response else _product.value = response
                    val skus = response.skus
                    // The first colour and first size from the extract helpers become the starting
                    // selection, so selectedSku can match at once.
                    if (isQuickAdd) {
                        _quickAddSelectedColor.value = skus.extractColors().firstOrNull()
                        _quickAddSelectedSize.value = skus.extractSizes().firstOrNull()
                    } else {
                        _selectedColor.value = skus.extractColors().firstOrNull()
                        _selectedSize.value = skus.extractSizes().firstOrNull()

                        // Only the main product loads its category, first comment page and shop. A
                        // quick-add load fetches just the product.
                        loadCategory(response.shopID)
                        loadNextCommentPage(response.id)
                        loadShop(response.shopID)
                    }
                }
            }
            _isProductLoading.value = false
        }
    }

    /**
     * Adds a default entry at the front of the returned categories, then publishes them reversed.
     * For [A, B] the list becomes [default, A, B], then [B, A, default], so the default item ends
     * up last.
     */
    fun loadCategory(shopId: String) {
        viewModelScope.launch {
            val response = shopProductCategoryResponse.getLevelFourResponse(context, shopId)
            val defaultItem = ServiceCategoryResponse()
            defaultItem.isActive = true
            defaultItem.name = "همه"
            // This mutates the response's own categoriesRo list, so that list must be mutable.
            response.categoriesRo.add(0, defaultItem)
            _shopCategory.value = response.categoriesRo.reversed().toMutableList()
        }

    }

    /**
     * Pages of 10 comments. Each comment is keyed by its id and index, so id "c1" at index 0
     * becomes "c1_0".
     */
    fun loadNextCommentPage(productId: String) {
        _comments.loadNextPage(
            scope = viewModelScope,
            request = { page ->
                shopProductCommentRepository
                    .getCommentsShopProductResponse(
                        page,
                        "10",
                        productId,
                        context
                    )
                    .toGenericResponse {
                        it.commentsRo
                    }
            },
            transform = { comment, index ->
                KeyedItem(
                    key = "${comment.id}_$index",
                    data = comment
                )
            }
        )
    }


    fun loadShop(shopId: String) {
        viewModelScope.launch {
            when (val result = shopRepository.shopByID(shopId)) {
                is UiState.Error -> {}
                is UiState.Loading -> {}
                is UiState.Success -> {
                    val response = result.data
                    _shop.value = response

                    // The shop's product list is requested with the id from the response. The
                    // similar-products list uses the shopId argument and the current category.
                    loadShopProducts(response.id.toString())
                    loadNextProductPage(shopId)
                }
            }
        }
    }

    fun loadShopProducts(shopId: String) {
        // The error flag is cleared before each request, so an earlier failure does not outlast a
        // retry.
        _isError.value = false
        _isLoading.value = true

        viewModelScope.launch {
            // Always fetches page "1" with size "10" and no slug, text or isFree filter. Each call
            // replaces the whole result.
            val result = shopProductRepository.shopProductFind(
                page = "1",
                size = "10",
                slug = "",
                shopID = shopId,
                text = "",
                isFree = null
            )
            // A Loading result leaves isLoading set to true.
            when (result) {
                is UiState.Error -> {
                    _isError.value = true
                    _isLoading.value = false
                }

                is UiState.Loading -> {}
                is UiState.Success -> {
                    _shopProducts.value = result.data
                    _isLoading.value = false
                }
            }
        }
    }

    /**
     * Loads the next page of the shop's products for the current category. It starts a new
     * category only when one is asked for and differs from the current one.
     */
    fun loadNextProductPage(
        shopId: String,
        slug: String = "",
        isNewCategory: Boolean = false
    ) {
        // Example: the current slug is "". A call with "shoes" and isNewCategory true resets the
        // list and sets the key to "shoes". A second call with "shoes" is the same category, so it
        // just fetches the next page. A different slug with isNewCategory false is ignored and the
        // stored key is used.
        val isSameCategory = slug == selectedCategorySlug
        if (isNewCategory && !isSameCategory) {
            selectedCategorySlug = slug
            categoryRequestKey = slug
            _similarProducts.reset()
        }

        // Snapshot the category so pages in flight keep the one they were requested for
        val requestKey = categoryRequestKey
        // Copied into locals so a page still in flight after a category change keeps the key and
        // item prefix it was requested with. For slug "shoes" and product id "7" the key is
        // "shoes_7".
        val categorySlug = selectedCategorySlug
        // The stored key is passed as the fifth argument, the position loadShopProducts names
        // text, and slug is null. Each page holds 10 items.
        _similarProducts.loadNextPage(
            scope = viewModelScope,
            request = { page ->
                shopProductRepository
                    .shopProductFind(page, "10", null, shopId, requestKey, null)
                    .toGenericResponse { it.shopProductsPreviewRo }
            },
            transform = { product, _ ->
                KeyedItem("${categorySlug}_${product.id}", product)
            }
        )
    }

    /**
     * Updates the like flag at once, before the request. If there is no product loaded it does
     * nothing.
     */
    fun likeProduct(productId: String, isLike: Boolean) {
        val p = _product.value ?: return
        // A copy of the product as it was before the change, used to restore it if the request
        // fails.
        val olde = p.copy()
        val old = p.copy(isLike = isLike)
        _product.value = old

        viewModelScope.launch {
            val result = if (isLike) {
                shopProductLikeRepository.likeResponse(CreateLikeShopProductBody().apply { shopProductID = productId }, context)
            } else {
                shopProductLikeRepository.unLikeResponse(productId, context)
            }
            // Roll back the optimistic update when the request fails
            if (result is UiState.Error) {
                // Only an Error result rolls back. Success and Loading both keep the optimistic
                // value.
                _product.value = olde
            }
        }
    }
}
