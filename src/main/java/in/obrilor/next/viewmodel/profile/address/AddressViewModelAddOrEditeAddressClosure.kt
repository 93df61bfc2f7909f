/*
 * Sends the address form from the view model's UI state to the repository. It creates a new
 * address when no id is given and updates the existing one otherwise. It then reports the result
 * through _showSnackBar, and only on success marks the UI state as finished with the returned id.
 */
package `in`.obrilor.next.viewmodel.profile.address

import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.UpdateAddressBody
import com.example.netwokmodule.repository.CreateAddressBody
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import `in`.obrilor.next.ui.model.enums.SnackBarEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Implements the suspend function type taking a CoroutineScope, so an instance can be passed as a
 * coroutine body. It reaches the repository, context and flows through the view model.
 */
internal class AddressViewModelAddOrEditeAddressClosure(
    private val id: String?,
    private val viewModel: AddressViewModel,
) : suspend (CoroutineScope) -> Unit {

    // Creates a new address when no id is given, otherwise updates the existing one
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // A null or empty id picks the create branch. Any other id picks the update branch.
            // The same check later chooses the message wording.
            val response = when {
                id.isNullOrEmpty() -> addressRepository.create(
                    createAddressBody = CreateAddressBody().apply {
                        title = _uiState.value.addressTitle
                        // The !! throws if no province or city has been selected, so both must be
                        // chosen before this runs.
                        province = _uiState.value.selectedProvince!!.id
                        city = _uiState.value.selectedCity!!.id
                        address = _uiState.value.address
                        no = _uiState.value.buildingNumber
                        unit = _uiState.value.unitNumber
                        zipCode = _uiState.value.postalCode
                        receiverName = _uiState.value.nameAndFamily
                        phoneNumber = _uiState.value.phoneNumber
                    }, context = context
                )
                else -> addressRepository.updateAddress(
                    id = id,
                    addressBody = UpdateAddressBody(
                        title = _uiState.value.addressTitle,
                        receiverName = _uiState.value.nameAndFamily,
                        phoneNumber = _uiState.value.phoneNumber,
                        province = _uiState.value.selectedProvince!!.id,
                        city = _uiState.value.selectedCity!!.id,
                        address = _uiState.value.address,
                        zipCode = _uiState.value.postalCode,
                        no = _uiState.value.buildingNumber,
                        unit = _uiState.value.unitNumber
                    )
                )
            }

            // A Loading result returns without a message or a state change. An Error result shows
            // the error snackbar and returns early, so finish is never set.
            when(response){
                is UiState.Error -> {
                    _showSnackBar.emit(SnackBarEvent(if (id.isNullOrEmpty()) "خطا در ثبت آدرس." else " خطا در ویرایش آدرس.", SnackBarEnum.ERROR))
                    return
                }
                is UiState.Loading -> return
                is UiState.Success -> {
                    _showSnackBar.emit(SnackBarEvent(if (id.isNullOrEmpty()) "آدرس با موفقیت ثبت شد." else "آدرس با موفقیت ویرایش شد.", SnackBarEnum.SUCCESS))
                    // The id becomes an empty string when the response has no data or no id, but
                    // finish is still set to true.
                    _uiState.update { it.copy(finish = true, id = response.data?.id.orEmpty()) }
                }
            }
        }
    }
}
