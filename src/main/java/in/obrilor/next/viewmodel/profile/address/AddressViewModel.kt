/*
 * Backs an add/edit address form: every field, validation error, province and city list, loading
 * flag and error message lives in one state flow that the on...Changed handlers rewrite one field
 * at a time. Provinces are fetched as soon as the object is built. Picking a province, or loading
 * a saved address that has one, fetches that province's cities. Saving first runs validateForm,
 * which stores the errors and returns whether all are null. Only then is the add-or-edit block
 * launched. A default change or a finish also reloads the address list through the manager.
 */
package `in`.obrilor.next.viewmodel.profile.address

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.ProvinceResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.UpdateAddressBody
import com.example.netwokmodule.repository.AddressRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.manager.AddressManager
import `in`.obrilor.next.ui.model.dataClasses.AddressUiState
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import `in`.obrilor.next.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddressViewModel @Inject constructor(
    internal val addressRepository: AddressRepository,
    private val addressManager: AddressManager,
    @ApplicationContext internal val context: Context
) : ViewModel() {
    /**
     * uiState and _uiState name the same flow instance, so a write through either one reaches the
     * same state.
     */
    internal val _uiState = MutableStateFlow(AddressUiState())
    val uiState: MutableStateFlow<AddressUiState> = _uiState
    /**
     * Built with default settings, so there is no replay and an event only reaches collectors that
     * are active when it is emitted.
     */
    internal val _showSnackBar = MutableSharedFlow<SnackBarEvent>()
    val showSnackBar: MutableSharedFlow<SnackBarEvent> = _showSnackBar

    init {
        // Starting here means the province list is requested before any screen calls a method.
        loadStates()
    }

    fun loadAddress(id: String) {
        viewModelScope.launch {
            val result = addressRepository.getAddress(id)
            if (result is UiState.Success) {
                // A success with null data ends the coroutine and leaves the form as it was.
                val address = result.data ?: return@launch
                _uiState.update {
                    it.copy(
                        addressTitle = address.title,
                        address = address.address,
                        buildingNumber = address.no,
                        unitNumber = address.unit,
                        postalCode = address.zipCode,
                        nameAndFamily = address.receiverName,
                        phoneNumber = address.phoneNumber,
                        selectedProvince = address.province,
                        selectedCity = address.city
                    )
                }
                // loadCities never touches selectedCity, so the saved city stays selected while
                // its province's list loads. onProvinceSelected is avoided here because it would
                // clear that city.
                address.province?.let { loadCities(it.id) }
            }
        }
    }

    fun finishAndLoadAddresses() {
        // The screen closes at once, which cancels this ViewModel's scope: the reload must outlive it
        viewModelScope.launch(NonCancellable) {
            addressManager.loadAddresses()
        }
        // The flag is cleared at once, while the reload launched above may still be running.
        _uiState.update { it.copy(finish = false) }
    }

    fun setAsDefault(id: String) {
        viewModelScope.launch {
            val result = addressRepository.updateAddress(
                id,
                UpdateAddressBody(isDefault = true)
            )
            // On any other result nothing changes: no state update and no snackbar event.
            if (result is UiState.Success) {
                addressManager.loadAddresses()
            }
        }
    }

    fun addOrEditeAddress(id: String? = null) {
        // On an invalid form the errors are already stored by validateForm, and no request is
        // made.
        if (!validateForm()) return
        viewModelScope.launch(block = AddressViewModelAddOrEditeAddressClosure(id, this))
    }

    fun validateForm(): Boolean {
        var isValid = false
        // update can rerun this lambda if another write races it. isValid is reassigned on each
        // run, so the value returned matches the attempt that was stored.
        _uiState.update {
            val newState = it.copy(
                addressTitleError = if (it.addressTitle.isBlank())
                    "عنوان آدرس را وارد کنید" else null,
                addressError = if (it.address.isBlank())
                    "آدرس را وارد کنید" else null,
                buildingNumberError = if (it.buildingNumber.isBlank())
                    "پلاک را وارد کنید" else null,
                unitNumberError = if (it.unitNumber.isBlank())
                    "واحد را وارد کنید" else null,
                postalCodeError = if (it.postalCode.isBlank())
                    "کد پستی را وارد کنید" else null,
                nameAndFamilyError = if (it.nameAndFamily.isBlank())
                    "نام و نام خانوادگی را وارد کنید" else null,
                phoneNumberError = when {
                    it.phoneNumber.isBlank() -> "شماره موبایل را وارد کنید"
                    // Format is only checked for a non-blank number, so a blank number gets just
                    // the first message.
                    !Utils().isValidPhone(it.phoneNumber) -> "شماره موبایل نامعتبر است"
                    else -> null
                },
                provinceError = if (it.selectedProvince == null)
                    "استان را انتخاب کنید" else null,
                cityError = if (it.selectedCity == null)
                    "شهر را انتخاب کنید" else null,
            )
            // Validity is judged on the exact state that gets stored
            isValid = listOf(
                newState.addressTitleError,
                newState.addressError,
                newState.buildingNumberError,
                newState.unitNumberError,
                newState.postalCodeError,
                newState.nameAndFamilyError,
                newState.phoneNumberError,
                newState.provinceError,
                newState.cityError
            ).all { error -> error == null }
            newState
        }
        return isValid
    }

    fun loadStates() {
        viewModelScope.launch {
            // Provinces and cities share one isLoading flag, so whichever request finishes last
            // decides its value.
            when (val result = addressRepository.province()) {
                is UiState.Loading -> _uiState.update { it.copy(isLoading = true) }
                is UiState.Error -> _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = result.message
                    )
                }

                is UiState.Success -> _uiState.update {
                    // A success with null data, or null provincesRo, stores an empty list.
                    it.copy(states = result.data?.provincesRo.orEmpty(), isLoading = false)
                }
            }
        }
    }

    fun loadCities(id: String) {
        viewModelScope.launch {
            when (val result = addressRepository.cities(id)) {
                is UiState.Loading -> _uiState.update { it.copy(isLoading = true) }
                is UiState.Error -> _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = result.message
                    )
                }

                is UiState.Success -> _uiState.update {
                    // The new list replaces the previous province's cities rather than adding to
                    // them.
                    it.copy(cities = result.data?.citiesRo.orEmpty(), isLoading = false)
                }
            }
        }
    }

    fun onProvinceSelected(province: ProvinceResponse) {
        // The old city is cleared because it belongs to the previous province. The old city list
        // stays in state until loadCities succeeds.
        _uiState.update { it.copy(selectedProvince = province, selectedCity = null) }
        loadCities(province.id)
    }

    fun onCitySelected(city: ProvinceResponse) {
        _uiState.update { it.copy(selectedCity = city) }
    }

    /**
     * These handlers only store the value. Any error shown for that field stays until validateForm
     * runs again.
     */
    fun onAddressTitleChanged(value: String) =
        _uiState.update { it.copy(addressTitle = value) }

    fun onAddressChanged(value: String) =
        _uiState.update { it.copy(address = value) }

    fun onUnitNumberChanged(value: String) =
        _uiState.update { it.copy(unitNumber = value) }

    fun onBuildingNumberChanged(value: String) =
        _uiState.update { it.copy(buildingNumber = value) }

    fun onPostalCodeChanged(value: String) =
        _uiState.update { it.copy(postalCode = value) }

    fun onNameAndFamilyChanged(value: String) =
        _uiState.update { it.copy(nameAndFamily = value) }

    fun onPhoneNumberChanged(value: String) =
        _uiState.update { it.copy(phoneNumber = value) }

}
