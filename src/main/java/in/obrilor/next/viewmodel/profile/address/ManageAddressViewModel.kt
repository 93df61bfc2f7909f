/*
 * Shows the user's saved addresses and lets them make one the default or delete it. The list comes
 * from the shared AddressManager and is first loaded when the view model is created. Each action
 * calls the repository and, only on success, asks the manager to reload, which refreshes the
 * exposed flow.
 */
package `in`.obrilor.next.viewmodel.profile.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.UpdateAddressBody
import com.example.netwokmodule.repository.AddressRepository
import com.weltavan.weltavan.models.output.AddressResponse
import `in`.obrilor.next.manager.AddressManager
import `in`.obrilor.next.ui.model.dataClasses.MenuItem
import `in`.obrilor.next.ui.model.enums.AddressMenu
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ManageAddressViewModel @Inject constructor(
    private val addressRepository: AddressRepository,
    private val addressManager: AddressManager,
) : ViewModel() {

    /**
     * A fixed menu of three actions, shown in this order.
     */
    val addressOptions = listOf(
        MenuItem(
            type = AddressMenu.SET_AS_DEFAULT,
            title = "انتخاب به عنوان پیش فرض"
        ),
        MenuItem(
            type = AddressMenu.EDITE,
            title = "ویرایش"
        ),
        MenuItem(
            type = AddressMenu.DELETE,
            title = "حذف آدرس"
        )
    )

    /**
     * Exposes the manager's own flow object, not a copy, so every reload by the manager appears
     * here directly.
     */
    val addresses: MutableStateFlow<List<AddressResponse>> = addressManager.addresses

    init {
        viewModelScope.launch {
            addressManager.loadAddresses()
        }
    }

    fun setAsDefault(id: String) {
        viewModelScope.launch {
            // The body sets only isDefault to true. Every other parameter keeps its default value.
            val response = addressRepository.updateAddress(
                id = id,
                addressBody = UpdateAddressBody(isDefault = true)
            )
            if (response is UiState.Success) {
                addressManager.loadAddresses()
            }
        }

    }

    fun deleteAddress(id: String) {
        viewModelScope.launch {
            val response = addressRepository.delete(id = id)
            // The response can be null. Only Success triggers a reload; Error, Loading and null
            // are silently ignored.
            when (response) {
                is UiState.Error -> {}
                is UiState.Loading -> {}
                is UiState.Success -> addressManager.loadAddresses()
                null -> {}
            }
        }
    }

}
