/*
 * Backs the explore screen with three paged feeds (videos, shops and products), a combined search
 * over users, shops and products, optimistic video likes and an add-to-basket flow for one
 * product. Each feed loads through its loadNext…Page function, which hands a page request and a
 * keying transform to its PaginationState holder; the refresh functions call reset on the holder
 * first. loadProduct opens the basket modal, fills product and pre-selects a color and size.
 * availableColors, availableSizes and selectedSku are derived from those flows. addToBasket posts
 * the chosen SKU and, on success, closes the modal and reloads the basket through BasketManager.
 */
package `in`.obrilor.next.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.ShopResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideoItemResponse
import com.example.netwokmodule.model.input.CreateBasketBody
import com.example.netwokmodule.model.input.LikeVideoBody
import com.example.netwokmodule.repository.BasketRepository
import com.example.netwokmodule.repository.ShopProductRepository
import com.example.netwokmodule.repository.ShopRepository
import com.example.netwokmodule.repository.UserRepository
import com.example.netwokmodule.repository.VideoLikeRepository
import com.example.netwokmodule.repository.VideoRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.manager.BasketManager
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.dataClasses.ScrollState
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import `in`.obrilor.next.ui.model.enums.SnackBarEnum
import `in`.obrilor.next.ui.model.extractColors
import `in`.obrilor.next.ui.model.extractSizes
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ShopProductRepository is injected twice: as shopProductRepository for product details, and as
 * productRepository for paging and search.
 */
@HiltViewModel
class ExploreViewModel @Inject constructor(
    private val shopProductRepository: ShopProductRepository,
    // Used by addToBasket
    private val basketRepository: BasketRepository,
    private val userRepository: UserRepository,
    private val videoRepository: VideoRepository,
    internal val videoLikeRepository: VideoLikeRepository,
    private val shopRepository: ShopRepository,
    private val productRepository: ShopProductRepository,
    private val basketManager: BasketManager,

    @ApplicationContext internal val context: Context,
    userManager: UserManager
) : ViewModel() {

    private val _isSearchLoading = MutableStateFlow<Boolean>(false)
    /**
     * Each public flow here is the same MutableStateFlow object as its private backing field, so
     * both always carry the same value.
     */
    val isSearchLoading = _isSearchLoading
    private val _isSearchActive = MutableStateFlow(false)
    val isSearchActive = _isSearchActive
    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery

    // Scroll position memory for the video list.
    private val _videoScrollState = MutableStateFlow<ScrollState?>(null)
    /**
     * Null means no saved position; it is written by saveVideoScrollState and cleared by
     * clearVideoScrollState.
     */
    val videoScrollState: MutableStateFlow<ScrollState?> = _videoScrollState

    private val _users = MutableStateFlow<List<UserInfo>>(emptyList())
    val users = _users

    private val _searchShops = MutableStateFlow<List<ShopResponse>>(emptyList())
    val searchShops = _searchShops

    private val _searchProducts =
        MutableStateFlow<List<SingleProductResponse>>(emptyList())
    val searchProducts = _searchProducts


    // ----------------------------------------
    // Video feed (paginated) -  backend pagination: pageNumber + pageSize (string)
    // Page size: 10 items per page.
    internal val _videoState = PaginationState<KeyedItem<VideoItemResponse>>()
    /**
     * Item keys are built in loadNextVideoPage as id plus "_" plus page, so a video with id v7
     * fetched on page 2 is keyed v7_2.
     */
    val videos = _videoState.items

    // ----------------------------------------
    // Shop feed (paginated) -  backend pagination: pageNumber + pageSize (string)
    // Page size: 10 Shops per page.
    private val _shopState = PaginationState<KeyedItem<ShopResponse>>()
    val shops = _shopState.items

    // ----------------------------------------
    // Product feed (paginated) -  backend pagination: pageNumber + pageSize (string)
    // Page size: 10 products per page.
    private val _productState = PaginationState<KeyedItem<SingleProductResponse>>()
    val products = _productState.items


    private val _product =
        MutableStateFlow<SingleProductResponse?>(null)
    val product = _product

    private val _selectedColor = MutableStateFlow<String?>(null)
    val selectedColor = _selectedColor

    private val _selectedSize = MutableStateFlow<String?>(null)
    val selectedSize = _selectedSize

    /**
     * A MutableSharedFlow created with no arguments has no replay, so a snackbar event reaches
     * only collectors that are active when it is emitted.
     */
    private val _showSnackBar = MutableSharedFlow<SnackBarEvent?>()
    val showSnackBar = _showSnackBar


    private val _isProductLoading = MutableStateFlow(false)
    val isProductLoading = _isProductLoading

    /**
     * Recomputed whenever product changes; a null product or null skus gives an empty list.
     * WhileSubscribed keeps the upstream running for 5000 ms after the last collector leaves.
     */
    val availableColors = product
        .map { p -> p?.skus?.let { skus -> skus.extractColors() } ?: emptyList() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000), // (5000): Timeout in milliseconds
            emptyList()
        )

    /**
     * Same derivation as availableColors, using extractSizes.
     */
    val availableSizes = product
        .map { p -> p?.skus?.let { skus -> skus.extractSizes() } ?: emptyList() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    // SKU whose color/size variations match the current selection
    val selectedSku = combine(product, selectedColor, selectedSize) { p, color, size ->
        p?.skus?.firstOrNull { sku ->
            sku.variations.orEmpty().all { variation ->
                when (variation.name) {
                    "color" -> variation.value == color
                    "size" -> variation.value == size
                    else -> true
                }
            }
        }
    }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )

    /**
     * Drives the add-to-basket modal: loadProduct opens it, and a successful addToBasket or a call
     * to addToBasketModalState closes it.
     */
    private val _showAddToBasket = MutableStateFlow(false)
    val showAddToBasket = _showAddToBasket

    // ---- Expose individual pagination states for UI convenience ----
    val videosLoading = _videoState.isLoading
    val shopsLoading = _shopState.isLoading
    val productsLoading = _productState.isLoading

    val videosError = _videoState.error
    val shopsError = _shopState.error
    val productsError = _productState.error

    val userToken = userManager.token
    val basket = basketManager.basket

    fun clearVideoScrollState() {
        _videoScrollState.update { null }
    }

    fun saveVideoScrollState(state: ScrollState) {
        _videoScrollState.update { state }
    }

    // ----------------------------
    // load Videos with pagination
    fun loadVideosRetry() {
        _videoState.retry()
    }

    // ----------------------------
    // load Shops with pagination
    fun loadShopsRetry() {
        _shopState.retry()
    }

    /**
     * reset runs before loadNextShopPage so the load starts from whatever state the reset leaves.
     */
    fun refreshShops() {
        _shopState.reset()
        loadNextShopPage()
    }

    // -----------------------------
    // load products with pagination
    fun loadProductsRetry() {
        _productState.retry()
    }

    fun refreshProducts() {
        _productState.reset()
        loadNextProductPage()
    }

    fun refreshVideos() {
        _videoState.reset()
        loadNextVideoPage()         // loads first page again
    }

    fun searchMode(isActive: Boolean) {
        _isSearchActive.value = isActive
    }

    fun setSearchQuery(value: String) {
        _searchQuery.value = value
    }

    /**
     * Optimistic like toggle for the Videos tab.
     * `isLike = true` → `likeCount + 1`; `isLike = false` → `likeCount - 1`.
     * When the video is not in the list or `isLike` is unchanged the call is a no-op.
     * The updated list is shown first, then the like request is sent.
     *
     * [videoId] should be `VideoItemResponse.id`.
     */
    fun likeVideo(videoId: String, isLike: Boolean) {
        // This snapshot is the base for both the optimistic copy and the later rollback check.
        val current = _videoState.items.value
        val idx = current.indexOfFirst { it.data.id == videoId }
        if (idx == -1) return
        val currentVideo = current[idx]
        // A call that repeats the current like state returns here, so two identical calls never
        // move the count twice.
        if (currentVideo.data.isLike == isLike) return

        // Example: likeCount 4 with isLike true becomes 5, and unliking from 5 gives back 4.
        val optimistic = currentVideo.copy(
            data = currentVideo.data.copy(
                likeCount = currentVideo.data.likeCount + (if (isLike) 1 else -1),
                isLike = isLike
            )
        )
        // A new list object is assigned so the StateFlow emits. likeVideoRequest later compares
        // this exact object by identity.
        val optimisticList = current.toMutableList().also { it[idx] = optimistic }
        _videoState.items.value = optimisticList

        // The request runs after the UI already shows the change. idx and currentVideo let a
        // failed request put the old item back at the same index.
        viewModelScope.launch {
            likeVideoRequest(
                isLike = isLike,
                likeRepository = videoLikeRepository,
                videoId = videoId,
                optimisticList = optimisticList,
                idx = idx,
                currentVideo = currentVideo,
                itemsFlow = _videoState.items,
            )
        }
    }


    /**
     * The page size is sent as the string "10", and the remaining find arguments are null. A null
     * response maps to an empty list through orEmpty.
     */
    fun loadNextVideoPage() {
        _videoState.loadNextPage(
            scope = viewModelScope,
            request = { page ->
                videoRepository.find(page.toString(), "10", null, null, null, null)
                    .toGenericResponse { it?.videosRo.orEmpty() }
            },
            transform = { video, page -> KeyedItem(video.id + "_" + page, video) }
        )
    }

    /**
     * Same pattern as loadNextVideoPage, with shop ids as the key base.
     */
    fun loadNextShopPage() {
        _shopState.loadNextPage(
            scope = viewModelScope,
            request = { page ->
                shopRepository.shops(page = page.toString(), size = "10")
                    .toGenericResponse { it.shopsPreviewRo }
            },
            transform = { shop, page -> KeyedItem(shop.id + "_" + page, shop) }
        )
    }

    /**
     * Same pattern as loadNextVideoPage, with product ids as the key base.
     */
    fun loadNextProductPage() {
        _productState.loadNextPage(
            scope = viewModelScope,
            request = { page ->
                productRepository.shopProductFind(page.toString(), "10", null, null, null, null)
                    .toGenericResponse { it.shopProductsPreviewRo }
            },
            transform = { prod, page -> KeyedItem(prod.id + "_" + page, prod) }
        )
    }

    /**
     * The user, shop and product searches run one after another in a single coroutine, so
     * isSearchLoading turns false only after all three have returned.
     */
    fun searchAll() {
        val query: String = searchQuery.value

        // A blank query, such as only spaces, clears all three result lists and returns without a
        // request and without touching isSearchLoading.
        if (query.isBlank()) {
            _users.value = emptyList()
            _searchShops.value = emptyList()
            _searchProducts.value = emptyList()
            return
        }

        _isSearchLoading.update { true }

        viewModelScope.launch {

            //  USERS SEARCH
            userRepository.searchUsers(page = "1", size = "10", text = query)
                .onSuccess {
                    _users.value = it.usersRo
                }.onFailure {
                    // A failed user search empties the list instead of keeping earlier results.
                    _users.value = emptyList()
                }

            //  SHOPS SEARCH
            val shopState = shopRepository.search(query)
            // Success and Error overwrite the shop results; Loading leaves the previous ones in
            // place.
            when (shopState) {
                is UiState.Success -> {
                    _searchShops.value = shopState.data.shopsPreviewRo
                }

                is UiState.Error -> {
                    _searchShops.value = emptyList()
                }

                UiState.Loading -> Unit
            }

            // PRODUCTS SEARCH
            val productState = productRepository.search("1", "10", query)
            // Handled like the shop search; this request asks for page "1" with size "10".
            when (productState) {
                is UiState.Success -> {
                    _searchProducts.value = productState.data.shopProductsPreviewRo

                }

                is UiState.Error -> {
                    _searchProducts.value = emptyList()
                }

                UiState.Loading -> Unit
            }

            _isSearchLoading.update { false }
        }
    }


    /**
     * Loads a product by its `id` and opens the basket modal.
     * When the product arrives, the first available color and size are pre-selected.
     */
    fun loadProduct(productId: String) {
        // The modal opens before the request, with isProductLoading true while the product is
        // fetched.
        addToBasketModalState(true)
        _isProductLoading.value = true

        viewModelScope.launch {
            val state = shopProductRepository.shopProductById(productId)
            // On Error only the loading flag is cleared; product, color and size keep their
            // previous values.
            when (state) {
                is UiState.Success -> {
                    val p = state.data
                    _product.value = p

                    // Pre-select first available color & size
                    val skus = p.skus
                    // Color and size are each the first of their own extracted list. selectedSku
                    // then resolves to the first SKU matching both, or null if none does.
                    _selectedColor.value = skus.extractColors().firstOrNull()
                    _selectedSize.value = skus.extractSizes().firstOrNull()


                    _isProductLoading.value = false
                }

                is UiState.Error -> _isProductLoading.value = false

                is UiState.Loading -> Unit
            }
        }
    }


    /**
     * After setting the color, size becomes the size variation of the SKU that selectedSku holds,
     * or null when that SKU is null or has no size variation. A SKU matches when its color and
     * size variations equal the selection, and other variation names are ignored. For example,
     * [color=red, size=M] matches red and M.
     */
    fun onColorSelected(color: String?) {
        _selectedColor.value = color
        _selectedSize.value = selectedSku.value
            ?.variations
            ?.firstOrNull { it.name == "size" }
            ?.value
    }

    /**
     * Mirror of onColorSelected: it sets the size, then takes the color from the SKU that
     * selectedSku holds.
     */
    fun onSizeSelected(size: String?) {
        _selectedSize.value = size
        _selectedColor.value = selectedSku.value
            ?.variations
            ?.firstOrNull { it.name == "color" }
            ?.value
    }


    // 🧺 Add product to basket; on success the modal is closed and the basket reloaded.
    fun addToBasket(
        // Product being added; its shopID and id go into the request
        product: SingleProductResponse,
        // SKU id sent with the request
        skuId: String,
        quantity: Int,
    ) {
        viewModelScope.launch {
            // The product row supplies shopID and shopProductID; the chosen SKU id and the
            // quantity are passed through unchanged.
            val body = CreateBasketBody().apply {
                shopID = product.shopID
                // `id` of the product row is `shopProductID` (not skuID).
                shopProductID = product.id
                SKUID = skuId
                this.quantity = quantity
            }

            // Only Success falls through to close the modal and reload the basket. Error shows the
            // error snackbar and returns, and Loading returns; both leave the modal open.
            when (basketRepository.create(body)) {
                is UiState.Success -> {
                    _showSnackBar.emit(
                        SnackBarEvent(
                            message = "با موفقیت به سبد خرید شما اضافه شد. مشاهده",
                            state = SnackBarEnum.SUCCESS
                        )
                    )
                }

                is UiState.Error -> {
                    _showSnackBar.emit(
                        SnackBarEvent(
                            message = "خطا در افزودن به سبد خرید.",
                            state = SnackBarEnum.ERROR
                        )
                    )
                    return@launch
                }

                UiState.Loading -> return@launch
            }

            _showAddToBasket.value = false
            basketManager.loadBasket()
        }
    }

    /**
     * loadProduct also calls this to open the modal.
     */
    fun addToBasketModalState(state: Boolean) {
        _showAddToBasket.update { state }
    }


}

/** Sends the like/unlike of a video shown optimistically; on failure the video goes back to [currentVideo]. */
internal suspend fun ExploreViewModel.likeVideoRequest(
    isLike: Boolean,
    likeRepository: VideoLikeRepository,
    videoId: String,
    optimisticList: List<KeyedItem<VideoItemResponse>>,
    idx: Int,
    currentVideo: KeyedItem<VideoItemResponse>,
    itemsFlow: MutableStateFlow<List<KeyedItem<VideoItemResponse>>>,
) {
    // Liking posts a LikeVideoBody holding the id, and unliking sends the id alone; both calls
    // also receive the application context.
    val result = if (isLike) {
        likeRepository.likeResponse(LikeVideoBody().apply { videoID = videoId }, context)
    } else {
        likeRepository.unLikeResponse(videoId, context)
    }
    // The rollback runs only on a non-Success result, and only if the flow still holds the exact
    // optimistic list object. If the list was replaced in the meantime, for example by a refresh
    // or another like, nothing is restored.
    if (result !is UiState.Success && itemsFlow.value === optimisticList) {
        itemsFlow.value = optimisticList.toMutableList().also { it[idx] = currentVideo }
    }
}
