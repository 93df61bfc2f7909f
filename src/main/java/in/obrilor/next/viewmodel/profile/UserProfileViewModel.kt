/*
 * Holds state for the signed-in user's own profile screen. The user comes from the user manager,
 * and two fixed menu lists are built once from string resources. The user's shop is fetched when
 * the model is created. loadShop wraps each fetch in the loading flag, and logout clears stored
 * addresses and the basket before logging out through the user manager.
 */
package `in`.obrilor.next.viewmodel.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.repository.ShopRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.R
import `in`.obrilor.next.manager.AddressManager
import `in`.obrilor.next.manager.BasketManager
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.ui.model.dataClasses.MenuItem
import `in`.obrilor.next.ui.model.enums.ProfileMenu
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val userManager: UserManager,
    private val addressManager: AddressManager,
    private val basketManager: BasketManager,
    private val shopRepository: ShopRepository,
    @ApplicationContext context: Context
) : ViewModel() {

    private val _shop = MutableStateFlow<ShopInfoResponse?>(null)
    val shop = _shop

    /**
     * Starts true so the screen shows loading until the fetch launched from init finishes.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading

    val user = userManager.userInfo

    /**
     * Both lists resolve their titles once, at construction, through the application context, so
     * they keep the text that was current then.
     */
    val mainMenuItems = listOf(
        MenuItem(ProfileMenu.WALLET, context.getString(R.string.wallet)),
        MenuItem(ProfileMenu.PRIVACY, context.getString(R.string.privacy)),
        MenuItem(ProfileMenu.ADDRESS, context.getString(R.string.manage_addresses)),
        MenuItem(ProfileMenu.ORDERS, context.getString(R.string.orders)),
        MenuItem(ProfileMenu.SAVED_MESSAGES, context.getString(R.string.saved_messages)),
        MenuItem(ProfileMenu.INVITE, context.getString(R.string.invite_friends)),
        MenuItem(ProfileMenu.REQUEST_PRODUCT, context.getString(R.string.request_new_product)),
    )

    val storyMenuItems = listOf(
        MenuItem(ProfileMenu.SUPPORT, context.getString(R.string.cytevik_support)),
        MenuItem(ProfileMenu.TERMS, context.getString(R.string.terms)),
        MenuItem(ProfileMenu.COOPERATION, context.getString(R.string.cooperation_terms)),
        MenuItem(ProfileMenu.ABOUT_US, context.getString(R.string.about_us)),
        MenuItem(ProfileMenu.FAQ, context.getString(R.string.faqs)),
    )

    init {
        loadShop()
    }

    fun loadShop() {
        viewModelScope.launch {
            _isLoading.value = true
            // Only a Success result replaces the shop. On Error or Loading the previous value
            // stays, which is null at first.
            when (val res = shopRepository.my()) {
                is UiState.Error, UiState.Loading -> {
                }

                is UiState.Success -> {
                    _shop.value = res.data
                }
            }
            // Cleared after the result is handled, whether it was Success, Error or Loading.
            _isLoading.value = false
        }
    }

    fun logout() {
        // Local address and basket data are cleared before the user manager logs out.
        addressManager.clearAddresses()
        basketManager.clearBasket()
        userManager.logout()
    }
}
