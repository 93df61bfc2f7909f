/*
 * Form for adding an address or editing an existing one, driven by AddressViewModel's uiState
 * flow. Each field shows a value and an error from that state and sends edits back through a
 * view-model callback, so validation and error text come from the view model and the screen only
 * renders them. Three LaunchedEffects connect the screen to the view model. One loads the existing
 * address when id is non-empty, one relays snackbar events to the SnackbarHost, and one reacts to
 * state.finish by reloading the address list and popping the screen.
 */
package `in`.obrilor.next.ui.screens.profile.address

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.ProvinceResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.CustomSnackBar
import `in`.obrilor.next.ui.components.CustomTextField
import `in`.obrilor.next.ui.model.dataClasses.AppSnackbarVisuals
import `in`.obrilor.next.ui.model.enums.SnackBarEnum
import `in`.obrilor.next.ui.model.enums.TextFieldEnum
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.profile.address.AddressViewModel

/** Adds a new address, or edits the one with [id]. */
@Composable
fun AddressScreen(id: String?, navController: NavController, viewModel: AddressViewModel = hiltViewModel()) {
    val colors = LocalAppColors.current
    // Collecting the flow as state recomposes the form whenever the view model publishes a new
    // uiState.
    val state by viewModel.uiState.collectAsState()
    // remember keeps one SnackbarHostState across recompositions, so the relay effect and the
    // SnackbarHost share the same host.
    val snackbarHostState = remember { SnackbarHostState() }
    // The effect is keyed on id, so it reruns only if id changes. A null or empty id skips loading
    // and leaves the form in add mode.
    LaunchedEffect(id) { if (!id.isNullOrEmpty()) viewModel.loadAddress(id) }
    // Keyed on Unit, this collector starts once and lasts as long as the screen does. showSnackbar
    // suspends while a snackbar is showing, so collection pauses until that snackbar is gone.
    LaunchedEffect(Unit) {
        viewModel.showSnackBar.collect { snackbarHostState.showSnackbar(AppSnackbarVisuals(it.message, it.state)) }
    }
    // Once saved, the address list is reloaded and the screen closes
    LaunchedEffect(state.finish) {
        // The guard is needed because the effect also runs on first composition, when finish is
        // still false.
        if (state.finish) {
            viewModel.finishAndLoadAddresses()
            // The pop happens in the same effect, right after the reload call.
            navController.popBackStack()
        }
    }
    // The top bar title uses the same null-or-empty test as the load effect. The bottom button
    // shows a spinner while isLoading is true and submits with the same id. The snackbar host
    // casts the visuals to AppSnackbarVisuals to read their state, and any other visuals fall back
    // to ERROR.
    Scaffold(
        topBar = {
            CustomHeader(
                Modifier.statusBarsPadding(),
                title = stringResource(if (id.isNullOrEmpty()) R.string.add_address else R.string.edit_address),
                onBackClick = { navController.popBackStack() }
            )
        },
        bottomBar = {
            CustomButton(
                modifier = Modifier.fillMaxWidth().background(colors.background).navigationBarsPadding().padding(12.dp),
                text = stringResource(R.string.submit_address),
                isLoading = state.isLoading,
                onClick = { viewModel.addOrEditeAddress(id) }
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { data ->
                CustomSnackBar(
                    data.visuals.message,
                    Modifier.padding(8.dp),
                    (data.visuals as? AppSnackbarVisuals)?.snackBarState ?: SnackBarEnum.ERROR,
                    onDismiss = { snackbarHostState.currentSnackbarData?.dismiss() }
                )
            }
        }
    ) { paddingValues ->
        Column(
            Modifier.fillMaxSize().background(colors.background).padding(paddingValues).verticalScroll(rememberScrollState())
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // With no type argument, the field uses TextFieldEnum.NONE.
            AddressField(stringResource(R.string.address_title), stringResource(R.string.address_title_place_holder),
                state.addressTitle, state.addressTitleError, onChange = viewModel::onAddressTitleChanged)
            AddressField(stringResource(R.string.name_family), stringResource(R.string.name_family_place_holder),
                state.nameAndFamily, state.nameAndFamilyError, onChange = viewModel::onNameAndFamilyChanged)
            // Passed positionally, the arguments after the error are the field type, here PHONE,
            // and then the change callback.
            AddressField(stringResource(R.string.phone), stringResource(R.string.phone_place_holder),
                state.phoneNumber, state.phoneNumberError, TextFieldEnum.PHONE, viewModel::onPhoneNumberChanged)
            // The city picker comes first in the Row and the province picker second. Each takes
            // half the width, less the 8 dp gap.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The city options and the selected city both come from state, so the view model
                // decides what the list contains.
                PlacePicker(Modifier.weight(1f), stringResource(R.string.city), state.cities, state.selectedCity, state.cityError,
                    viewModel::onCitySelected)
                PlacePicker(Modifier.weight(1f), stringResource(R.string.state), state.states, state.selectedProvince,
                    state.provinceError, viewModel::onProvinceSelected)
            }
            AddressField(stringResource(R.string.address), stringResource(R.string.address_place_holder),
                state.address, state.addressError, onChange = viewModel::onAddressChanged)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // AddressField fills the full width and takes no modifier. Wrapping each field in
                // a weighted Box is how the two fields share the row equally.
                Box(Modifier.weight(1f)) {
                    AddressField(stringResource(R.string.unit), stringResource(R.string.unit_place_holder),
                        state.unitNumber, state.unitNumberError, TextFieldEnum.NUMBER, viewModel::onUnitNumberChanged)
                }
                Box(Modifier.weight(1f)) {
                    AddressField(stringResource(R.string.building_number), stringResource(R.string.building_number_place_holder),
                        state.buildingNumber, state.buildingNumberError, TextFieldEnum.NUMBER, viewModel::onBuildingNumberChanged)
                }
            }
            // The postal code uses the NUMBER field type, like the unit and building fields.
            AddressField(stringResource(R.string.postal_code), stringResource(R.string.postal_code_place_holder),
                state.postalCode, state.postalCodeError, TextFieldEnum.NUMBER, viewModel::onPostalCodeChanged)
        }
    }
}

/**
 * A thin wrapper over CustomTextField. A non-null error turns on the error look and supplies the
 * error text. A null error gives no error look and an empty error text.
 */
@Composable
private fun AddressField(
    label: String,
    placeholder: String,
    value: String,
    error: String?,
    type: TextFieldEnum = TextFieldEnum.NONE,
    onChange: (String) -> Unit,
) {
    CustomTextField(
        modifier = Modifier.fillMaxWidth(),
        value = value,
        onValueChange = onChange,
        label = label,
        placeholder = placeholder,
        type = type,
        isError = error != null,
        errorText = error.orEmpty()
    )
}

/** A province or city chosen from a drop-down list. */
@Composable
private fun PlacePicker(
    modifier: Modifier,
    label: String,
    options: List<ProvinceResponse>,
    selected: ProvinceResponse?,
    error: String?,
    onSelected: (ProvinceResponse) -> Unit,
) {
    // Each picker holds its own expanded flag, so opening one drop-down does not affect the other.
    val colors = LocalAppColors.current
    val expanded = remember { mutableStateOf(false) }
    // One base style is shared, and each use copies it with its own colour and size.
    val textStyle = TextStyle(fontSize = 12.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
    // Alignment.End lines up the label and the error text with the end edge of the column.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.End) {
        Text(label, style = textStyle.copy(color = colors.text))
        Box {
            // The box shows the selected name, or the label in grey as a hint when nothing is
            // selected. Its border turns red when there is an error. With an empty options list
            // the click is disabled, so the menu can never open.
            Text(
                selected?.name ?: label,
                Modifier.fillMaxWidth().border(0.5.dp, if (error != null) colors.red else colors.stroke, RoundedCornerShape(6.dp))
                    .clickable(enabled = options.isNotEmpty()) { expanded.value = true }.padding(12.dp),
                style = textStyle.copy(color = if (selected == null) colors.textGray else colors.text, fontSize = 14.sp)
            )
            // The DropdownMenu is anchored to the enclosing Box. Dismissing it closes the menu
            // without selecting anything.
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                // Choosing an option closes the menu and then reports the option. The shown name
                // changes only once the view model puts that option into state as the new
                // selection.
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option.name, style = textStyle.copy(color = colors.text, fontSize = 14.sp)) },
                        onClick = {
                            expanded.value = false
                            onSelected(option)
                        }
                    )
                }
            }
        }
        // The error line appears below the box only when error is non-null.
        error?.let { Text(it, style = textStyle.copy(color = colors.red)) }
    }
}
