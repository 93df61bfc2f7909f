/*
 * Draws the user's saved addresses as one bordered block inside a lazy list item, one AddressItem
 * per entry with a thin divider between neighbours. Tapping a row or choosing edit opens the
 * address screen with that id. Set-as-default goes to the view model. Delete only stores the
 * address in the shared deleteDialog state, for the caller to act on.
 */
package `in`.obrilor.next.ui.screens.profile.address

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.weltavan.weltavan.models.output.AddressResponse
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.model.enums.AddressMenu
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.profile.address.ManageAddressViewModel

/**
 * deleteDialog is owned by the caller; writing an address into it is this class's only way to ask
 * for a delete.
 */
internal class ManageAddressList(
    private val colors: AppColors,
    private val addresses: State<List<AddressResponse>>,
    private val model: ManageAddressViewModel,
    private val controller: NavController,
    private val deleteDialog: MutableState<AddressResponse?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The column has a border but no padding, so rows and dividers run up to the stroke.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(0.5.dp, colors.stroke, RoundedCornerShape(6.dp)),
        ) {
            // addresses.value is read during composition, so a new list recomposes the whole
            // block.
            addresses.value.forEachIndexed { index, item ->
                val options = model.addressOptions
                // For three addresses, index 0 gets isFirst, index 2 gets isLast and index 1 gets
                // neither. A single address is both first and last. An empty list leaves just the
                // empty bordered column.
                val isFirst = index == 0
                val isLast = index == addresses.value.lastIndex
                // The remember keys include item, so the lambdas are rebuilt when the address at
                // this position changes and never call back with an older address.
                AddressItem(
                    response = item,
                    isFirst = isFirst,
                    isLast = isLast,
                    onClick = remember(controller, item) { { navigateToAddress(item) } },
                    onOptionClick = remember(model, item, controller) {
                        { option: AddressMenu -> onOptionSelected(item, option) }
                    },
                    addressOptions = options,
                )
                // Dividers go only between rows: with three addresses, after index 0 and index 1
                // but not after index 2.
                if (index != addresses.value.lastIndex) {
                    Divider(
                        color = colors.stroke,
                        thickness = 0.5.dp,
                    )
                }
            }
        }
    }

    private fun navigateToAddress(address: AddressResponse) {
        controller.navigate(NavScreens.Address.paramsWithArgs(address.id))
    }

    private fun onOptionSelected(address: AddressResponse, menu: AddressMenu) {
        when (menu) {
            AddressMenu.SET_AS_DEFAULT -> model.setAsDefault(address.id)
            // Editing uses the same route and id as tapping the row.
            AddressMenu.EDITE -> controller.navigate(NavScreens.Address.paramsWithArgs(address.id))
            // Shows the delete confirmation dialog for this address
            AddressMenu.DELETE -> deleteDialog.value = address
        }
    }
}
