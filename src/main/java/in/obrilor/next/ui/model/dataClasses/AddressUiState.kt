/*
 * Holds the whole state of an address form as one value: the province and city lists to pick from,
 * the text of each field, the chosen province and city, one nullable error message per field, and
 * loading, finish and dialog flags.
 */
package `in`.obrilor.next.ui.model.dataClasses

import com.example.netwokmodule.model.Output.ProvinceResponse

/**
 * Every property is a var with a default, so AddressUiState() gives empty text, empty lists, no
 * selection, no error messages and all flags false. The states and cities lists both hold
 * ProvinceResponse items.
 */
data class AddressUiState(
    var states: List<ProvinceResponse> = emptyList(),
    var cities: List<ProvinceResponse> = emptyList(),
    var id: String = "",
    var addressTitle: String = "",
    var address: String = "",
    var buildingNumber: String = "",
    var unitNumber: String = "",
    var postalCode: String = "",
    var nameAndFamily: String = "",
    var phoneNumber: String = "",
    var selectedProvince: ProvinceResponse? = null,
    var selectedCity: ProvinceResponse? = null,
    var isLoading: Boolean = false,
    var error: String? = null,
    var addressTitleError: String? = null,
    var addressError: String? = null,
    var buildingNumberError: String? = null,
    var unitNumberError: String? = null,
    var postalCodeError: String? = null,
    var nameAndFamilyError: String? = null,
    var phoneNumberError: String? = null,
    var provinceError: String? = null,
    var cityError: String? = null,
    var finish: Boolean = false,
    var showDialog: Boolean = false
)
