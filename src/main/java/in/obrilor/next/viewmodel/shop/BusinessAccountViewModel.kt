/*
 * Drives a multi-step business-account onboarding screen: a set of MutableStateFlows holds the
 * current page, its illustration, title and description, plus the shop form fields, and the UI
 * reads them and calls the setters. On creation it fetches the user's existing shop, which can
 * jump straight to a document-status page, and it loads the root categories. onMainButtonClick and
 * onBackPressed move _pageState and then call updateScreen, which rewrites vector, title, desc and
 * isDescPages for the new page. Any code that changes _pageState must call updateScreen
 * afterwards, or the texts stay on the old page. From the last form page, createShop uploads the
 * optional selected image, then submits the shop and reports progress through createShopState.
 */
package `in`.obrilor.next.viewmodel.shop

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.ModelCategory
import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.input.CreateShopBody
import com.example.netwokmodule.repository.CategoryRepository
import com.example.netwokmodule.repository.ShopRepository
import com.example.netwokmodule.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.R
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.ui.model.enums.BusinessAccountEnum
import `in`.obrilor.next.utils.Utils
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class BusinessAccountViewModel
@Inject
constructor(
    private val shopRepository: ShopRepository,
    private val categoryRepository: CategoryRepository,
    private val userRepository: UserRepository,
    userManager: UserManager,
    @ApplicationContext private val context: Context
) : ViewModel() {
    // The UserManager's flow itself; its value is read at call time by the initial title,
    // updateScreen and createShop.
    val user: MutableStateFlow<UserInfo> = userManager.userInfo
    // Last shop returned by shopRepository.my(); it is only written here.
    private val _shop = MutableStateFlow<ShopInfoResponse?>(null)

    private val _pageState = MutableStateFlow(BusinessAccountEnum.PAGE_1)
    val pageState = _pageState

    private val _isDescPages = MutableStateFlow(true)
    val isDescPages = _isDescPages

    // Holds a drawable resource id. SELECT_CATEGORY, SHOP_INFO and SHOP_BIO don't set it, so those
    // pages keep whatever vector the previous page left.
    private val _vector = MutableStateFlow(R.drawable.ic_quick_view3)
    val vector = _vector

    // Built once from firstName at construction; updateScreen later replaces it for PAGE_1 with a
    // version that falls back to lastName or omits the name.
    private val _title = MutableStateFlow(
        "سلام ${user.value.firstName}! به حساب تجاری خوش آمدید."
    )
    val title = _title

    private val _shopName = MutableStateFlow("")
    val shopName = _shopName

    private val _shopUsername = MutableStateFlow("")
    val shopUsername = _shopUsername

    private val _shopDesc = MutableStateFlow("")
    val shopDesc = _shopDesc

    private val _selectedUri = MutableStateFlow<Uri?>(null)
    val selectedUri = _selectedUri

    private val _cameraState = MutableStateFlow(false)
    val cameraState = _cameraState


    // Starts equal to the PAGE_1 description in updateScreen, so both strings must change
    // together.
    private val _desc =
        MutableStateFlow(
            "با حساب تجاری، امکانات بیشتری دریافت خواهید کرد. ویدئوها و محتوای شما تحت تاثیر قرار نخواهد گرفت."
        )
    val desc = _desc

    // Index into the unfiltered _categories.value.children list, not into filteredCategoryNames;
    // createShop resolves it to an id.
    private val _category = MutableStateFlow(0)
    val category = _category

    private val _categorySearch = MutableStateFlow("")
    val categorySearch = _categorySearch

    // Starts true so the UI shows loading before loadShop's coroutine has returned.
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading

    private val _categories = MutableStateFlow(ModelCategory())

    // Null means idle, Loading while createShop runs (also its re-entry guard), Error with a
    // message on failure; success resets it to null, so Success is never stored.
    private val _createShopState = MutableStateFlow<UiState<Boolean>?>(null)
    val createShopState = _createShopState

    // Null while unknown or while a lookup is pending; true or false once the debounced lookup
    // answers.
    private val _usernameAvailable = MutableStateFlow<Boolean?>(null)
    val usernameAvailable = _usernameAvailable
    // Kept so that each new username edit can cancel the lookup still waiting from the previous
    // edit.
    private var usernameCheckJob: Job? = null

    // Recomputed whenever categories load or the query changes; the empty list shows until the
    // first combined value, and WhileSubscribed runs it only while collected.
    val filteredCategoryNames: StateFlow<List<String>> = combine(
        _categories,
        categorySearch,
        ::filterCategoryNames
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    // Both loads launch separate coroutines that run concurrently; neither waits for the other.
    init {
        loadShop()
        loadCategories()
    }


    fun setCategorySearch(query: String) {
        _categorySearch.value = query
    }

    fun showCamera(){
        _cameraState.value = true
    }

    fun hideCamera(){
        _cameraState.value = false
    }

    fun onImageSelected(uri: Uri?) {
        _selectedUri.value = uri
    }

    fun clearSelectedUri() {
        _selectedUri.value = null
    }

    fun setShopDesc(text: String) {
        _shopDesc.value = text
    }

    fun setShopName(text: String) {
        _shopName.value = text
    }

    // Debounces the availability check: typing "ab" then "abc" within 600 ms cancels the "ab" job
    // during its delay, so only "abc" is queried. A blank value clears availability to null and
    // sends no request.
    fun setShopUsername(text: String) {
        _shopUsername.value = text
        _usernameAvailable.value = null

        usernameCheckJob?.cancel()

        if (text.isBlank()) return

        usernameCheckJob = viewModelScope.launch {
            delay(600.milliseconds)
            // A Success means a shop already uses this username, so it is unavailable; any other
            // state leaves availability null.
            when (shopRepository.shopByUsername(text)) {
                is UiState.Success -> {
                    _usernameAvailable.value = false
                }
                is UiState.Error -> {
                    // Error means username not found = available
                    _usernameAvailable.value = true
                }
                else -> {}
            }
        }
    }

    fun loadCategories() {
        viewModelScope.launch {
            // Error and Loading keep the previous _categories, which starts as a default
            // ModelCategory().
            when (val state = categoryRepository.getByIdResponse("root", context)) {
                is UiState.Success -> {
                    _categories.value = state.data
                }

                is UiState.Error -> {}
                UiState.Loading -> {}
            }
        }
    }

    fun resetCreateShopState() {
        _createShopState.value = null
    }

    // Error and Loading change neither the page nor the texts. A Success with
    // AWAITING_CONFIRMATION goes to DOCUMENT_VALIDATION and one with ACCEPTED goes to
    // DOCUMENT_VALID. Any other status keeps the current page but still refreshes texts. isLoading
    // is cleared after any of these results.
    fun loadShop() {
        _isLoading.value = true
        viewModelScope.launch {
            val state = shopRepository.my()
            when (state) {
                is UiState.Error -> {

                }

                UiState.Loading -> {

                }

                is UiState.Success<*> -> {
                    val shop = state.data as ShopInfoResponse
                    _shop.value = shop
                    if (shop.status == "AWAITING_CONFIRMATION") {
                        _pageState.value = BusinessAccountEnum.DOCUMENT_VALIDATION
                    }
                    if (shop.status == "ACCEPTED") {
                        _pageState.value = BusinessAccountEnum.DOCUMENT_VALID
                    }
                    updateScreen()
                }
            }
            _isLoading.value = false
        }
    }

    // True on every page but PAGE_1, including the two document pages, which onBackPressed maps to
    // themselves.
    fun canGoBack(): Boolean = _pageState.value != BusinessAccountEnum.PAGE_1
    // Reverses onMainButtonClick one step at a time; PAGE_1 and both document pages stay where
    // they are. The exhaustive when means a new BusinessAccountEnum value must be mapped here
    // before the code compiles.
    fun onBackPressed() {
        _pageState.value = when (_pageState.value) {
            BusinessAccountEnum.PAGE_1 -> BusinessAccountEnum.PAGE_1
            BusinessAccountEnum.PAGE_2 -> BusinessAccountEnum.PAGE_1
            BusinessAccountEnum.PAGE_3 -> BusinessAccountEnum.PAGE_2
            BusinessAccountEnum.PAGE_4 -> BusinessAccountEnum.PAGE_3
            BusinessAccountEnum.SELECT_CATEGORY -> BusinessAccountEnum.PAGE_4
            BusinessAccountEnum.SHOP_INFO -> BusinessAccountEnum.SELECT_CATEGORY
            BusinessAccountEnum.SHOP_BIO -> BusinessAccountEnum.SHOP_INFO
            BusinessAccountEnum.DOCUMENT_VALIDATION -> BusinessAccountEnum.DOCUMENT_VALIDATION
            BusinessAccountEnum.DOCUMENT_VALID -> BusinessAccountEnum.DOCUMENT_VALID
        }
        updateScreen()
    }

    // Maps the current page to its texts, reading only _pageState and user, so it can be called
    // repeatedly without side effects beyond the flows.
    fun updateScreen() {
        when (_pageState.value) {
            BusinessAccountEnum.PAGE_1 -> {
                // Uses firstName if it is non-blank, else lastName, else no name. Example:
                // firstName "" and lastName "Sam" gives a greeting with "Sam".
                val displayName = user.value.firstName.takeIf { !it.isNullOrBlank() }
                    ?: user.value.lastName.takeIf { !it.isNullOrBlank() }

                _vector.value = R.drawable.ic_quick_view3
                _title.value = if (displayName != null) {
                    "سلام $displayName! به حساب تجاری خوش آمدید."
                } else {
                    "به حساب تجاری خوش آمدید."
                }
                _desc.value =
                    "با حساب تجاری، امکانات بیشتری دریافت خواهید کرد. ویدئوها و محتوای شما تحت تاثیر قرار نخواهد گرفت."
                _isDescPages.value = true
            }

            BusinessAccountEnum.PAGE_2 -> {
                _vector.value = R.drawable.ic_audience
                _title.value = "درباره مخاطبان خود بیاموزید"
                _desc.value =
                    "میزان سود و مشتری های خود را در قسمت آنالیز فروشگاه مشاهده کنید و با مشتریان خود تعامل بیشتری داشته باشید."
                _isDescPages.value = true
            }

            BusinessAccountEnum.PAGE_3 -> {
                _vector.value = R.drawable.ic_accounts_group
                _title.value = "به افراد بیشتری دسترسی پیدا کنید"
                _desc.value =
                    "برند و کسب و کار خود را از طریق تبلیغات و کمک اینفلوئنسر ها رشد دهید."
                _isDescPages.value = true
            }

            BusinessAccountEnum.PAGE_4 -> {
                _vector.value = R.drawable.ic_analytics_data
                _title.value = "دسترسی به ابزار های تبدیل"
                _desc.value =
                    "ارتباط با مشتریان و بهبود نرخ تبدیل از طریق ابزارهای تجاری"
                _isDescPages.value = true
            }

            // Form pages set isDescPages to false and leave the vector untouched.
            BusinessAccountEnum.SELECT_CATEGORY -> {
                _title.value = "یک دسته بندی را انتخاب کنید"
                _desc.value =
                    "دسته ای را انتخاب کنید که به بهترین شکل حساب شما را توصیف می کند. این دسته به صورت عمومی نمایش داده نخواهد شد."
                _isDescPages.value = false
            }

            BusinessAccountEnum.SHOP_INFO -> {
                _title.value = "نام کاربری برای خود را بسازید."
                _desc.value =
                    "برای ارتباط مستقیم با مشتریان خود و دسترسی راحت تر مشتریان به شما برای خود نام کاربری بسازید. میتوانید بعدا این را تغییر دهید."
                _isDescPages.value = false
            }

            BusinessAccountEnum.SHOP_BIO -> {
                _title.value = "بیوگرافی خود را اضافه کنید."
                _desc.value =
                    "یک بیوگرافی به پروفایل فروشگاه خود اضافه کنید تا به دنبال کنندگان و مشتریان، بیشتر در مورد کسب و کار شما بدانند. هروقت که بخواهید میتوانید آن را تغییر دهید."
                _isDescPages.value = false
            }

            BusinessAccountEnum.DOCUMENT_VALIDATION -> {
                _vector.value = R.drawable.ic_refund
                _title.value = "در حال بررسی مدارک"
                _desc.value =
                    "مدارک شما برای بررسی ارسال شد. منتظر تایید ازطرف پشتیبانی باشید.\nممنون از صبوری شما!"
                _isDescPages.value = true
            }

            BusinessAccountEnum.DOCUMENT_VALID -> {
                _vector.value = R.drawable.ic_finished
                _title.value = "همه چیز آماده است"
                _desc.value =
                    "اکنون می توانید به ابزارهای بیشتری برای کمک به رشد کسب وکار خود و ارتباط با مشتریان خود دسترسی داشته باشید."
                _isDescPages.value = true
            }
        }
    }
    // Returns at once while a previous submit is still Loading, so repeated taps send one request.
    fun createShop(){
        if (_createShopState.value is UiState.Loading) return

        _createShopState.value = UiState.Loading

        // The body is built from the form values before launching, so edits made after the tap
        // don't reach this request.
        val data = CreateShopBody().apply {
            ownerID = user.value.id
            name = _shopName.value
            username = _shopUsername.value
            // Example: _category 2 with only two children makes getOrNull return null, so
            // categoryID becomes "".
            categoryID = _categories.value.children.getOrNull(_category.value)?.id ?: ""
            description = _shopDesc.value
        }

        viewModelScope.launch {
            try {
                // The image is optional. When one is selected, it is decoded and uploaded, and the
                // returned data is stored as nationalCard. A null bitmap or an upload Error sets
                // Error and return@launch ends the coroutine before create is called; other upload
                // states continue without nationalCard.
                _selectedUri.value?.let { uri ->
                    val bitmap = Utils().uriToBitmap(context, uri)
                        ?: run {
                            _createShopState.value = UiState.Error("خطا در پردازش تصویر")
                            return@launch
                        }
                    val multipart = Utils().bitmapToMultipart(bitmap)
                    when (val imageState = userRepository.uploadImage(multipart)) {
                        is UiState.Success -> data.nationalCard = imageState.data
                        is UiState.Error -> {
                            _createShopState.value = UiState.Error(imageState.message)
                            return@launch
                        }
                        else -> {}
                    }
                }

                // On Success it moves to DOCUMENT_VALIDATION, refreshes the texts and returns the
                // state to idle.
                when (val state = shopRepository.create(data)) {
                    is UiState.Success -> {
                        _pageState.value = BusinessAccountEnum.DOCUMENT_VALIDATION
                        updateScreen()
                        _createShopState.value = null
                    }
                    is UiState.Error -> {
                        _createShopState.value = UiState.Error(state.message)
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                // Catches failures from decoding, upload or create; a null exception message falls
                // back to a fixed text.
                _createShopState.value = UiState.Error(e.message ?: "خطای ناشناخته")
            }
        }
    }

    // Names of the root's child categories that match the search query
    private fun filterCategoryNames(
        categories: ModelCategory,
        query: String
    ): List<String> {
        // An empty query returns every non-null name. Otherwise names are matched by
        // case-insensitive substring, so "oo" keeps "Food" and "Books". A query of spaces is not
        // empty and is matched literally.
        if (query.isEmpty()) return categories.children.mapNotNull { it.name }
        return categories.children
            .filter { it.name?.contains(query, ignoreCase = true) == true }
            .mapNotNull { it.name }
    }

    fun setCategory(category: Int){
        _category.value = category
    }

    // SHOP_BIO only starts the asynchronous createShop, so the page stays on SHOP_BIO and
    // updateScreen reapplies the same texts until creation succeeds. The document pages return
    // before updateScreen.
    fun onMainButtonClick(){
        when (_pageState.value) {
            BusinessAccountEnum.PAGE_1 -> _pageState.value = BusinessAccountEnum.PAGE_2
            BusinessAccountEnum.PAGE_2 -> _pageState.value = BusinessAccountEnum.PAGE_3
            BusinessAccountEnum.PAGE_3 -> _pageState.value = BusinessAccountEnum.PAGE_4
            BusinessAccountEnum.PAGE_4 -> _pageState.value = BusinessAccountEnum.SELECT_CATEGORY
            BusinessAccountEnum.SELECT_CATEGORY -> _pageState.value = BusinessAccountEnum.SHOP_INFO
            BusinessAccountEnum.SHOP_INFO -> _pageState.value = BusinessAccountEnum.SHOP_BIO
            BusinessAccountEnum.SHOP_BIO -> createShop()
            BusinessAccountEnum.DOCUMENT_VALIDATION -> return
            BusinessAccountEnum.DOCUMENT_VALID -> return
        }
        updateScreen()
    }

}
