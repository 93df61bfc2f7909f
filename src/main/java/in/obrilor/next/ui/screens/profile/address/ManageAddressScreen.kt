/*
 * Renders an address-management screen: a scaffold with a header whose back action pops the
 * navigation stack, a bottom card holding the add-address button, and a lazy list with a title and
 * the addresses collected from ManageAddressViewModel. Each address row, drawn by AddressItem,
 * shows a title, a one-line address and a postal code, tinted blue when the address is the
 * default, plus a dots icon that opens a dropdown of options. Deletion runs through the shared
 * deleteDialog state, which is handed to ManageAddressList. While it holds an address, a
 * confirmation dialog is shown.
 */
package `in`.obrilor.next.ui.screens.profile.address

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.weltavan.weltavan.models.output.AddressResponse

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomAlertDialog
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.MenuItem as CustomMenuItem
import `in`.obrilor.next.ui.model.dataClasses.MenuItem
import `in`.obrilor.next.ui.model.enums.AddressMenu
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.profile.address.ManageAddressViewModel

@Composable
fun ManageAddressScreen(
    model: ManageAddressViewModel = hiltViewModel(),
    controller: NavController = rememberNavController(),
) {
    val colors = LocalAppColors.current
    // Holds the address waiting for delete confirmation, and null means no dialog is shown.
    // remember keeps this value only across recompositions.
    val deleteDialog = remember { mutableStateOf<AddressResponse?>(null) }
    // The State object itself is passed to ManageAddressList without reading it here, so its value
    // is read inside that composable.
    val addresses = model.addresses.collectAsState()

    Scaffold(
        bottomBar = {
            Card (
                colors = CardDefaults.cardColors(containerColor = colors.background),
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
            ) {
                // AddNewAddressButton(controller) returns a function, which is then invoked with
                // the Card's ColumnScope as its receiver.
                AddNewAddressButton(controller)(this)
            }
        },
        topBar = {
            CustomHeader(
                title = stringResource(R.string.manage_address),
                onBackClick = { controller.popBackStack() }
            )
        },
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding(),
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background)
                .padding(paddingValues)
                .padding(8.dp),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // This uses the same returned-function pattern, here invoked with the LazyItemScope
            // receiver.
            item { ManageAddressTitle(colors)(this) }

            item {
                // All addresses are composed inside this single lazy item, so the rows are not
                // lazily composed one by one.
                ManageAddressList(colors, addresses, model, controller, deleteDialog)(this)
            }
        }
        // The dialog is emitted after the list in the scaffold content, so it is drawn over it.
        // Reading deleteDialog.value here makes the screen recompose whenever an address is
        // selected or cleared.
        if (deleteDialog.value != null) {
            // onConfirm reads the id before resetting the state. Clearing it first would make the
            // !! throw.
            CustomAlertDialog(
                title = stringResource(R.string.remove_address),
                desc = stringResource(R.string.remove_address_desc),
                confirmText = stringResource(R.string.dialog_remove),
                dismissText = stringResource(R.string.dialog_cancel),
                onConfirm = {
                    model.deleteAddress(deleteDialog.value!!.id)
                    deleteDialog.value = null
                },
                onDismiss = { deleteDialog.value = null },
            )
        }
    }
}

/**
 * Draws one address row whose corner rounding depends on its position in the list. Picking an
 * option closes the menu and passes that option's AddressMenu type to onOptionClick.
 */
@Composable
internal fun AddressItem(
    response: AddressResponse,
    isFirst: Boolean,
    isLast: Boolean,
    onClick: () -> Unit,
    onOptionClick: (AddressMenu) -> Unit,
    addressOptions: List<MenuItem<AddressMenu>>
) {
    val colors = LocalAppColors.current
    val addressDefault = response.isDefault
    // Each row keeps its own open or closed state for its dropdown menu.
    val dropDownExpanded = remember { mutableStateOf(false) }

    // The combined case must be checked first. For a one-item list, both flags are true and all
    // four corners are rounded. In a three-item list, the first row rounds only its top corners,
    // the last row only its bottom corners, and the middle row stays square.
    val shape = when {
        isFirst && isLast -> RoundedCornerShape(6.dp)
        isFirst -> RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)
        isLast -> RoundedCornerShape(bottomEnd = 6.dp, bottomStart = 6.dp)
        else -> RectangleShape
    }

    // clickable comes before padding, so the 16 dp by 12 dp padding is part of the tap area.
    Column(
        horizontalAlignment = Alignment.End,
        verticalArrangement = Arrangement.spacedBy(6.dp),
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.background, shape)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The Box wraps both the icon and the menu, so the DropdownMenu is anchored to the
            // icon's position.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // clip is applied before clickable, so the touch feedback is drawn inside the 8 dp
                // rounded corners.
                Icon(
                    painter = painterResource(R.drawable.ic_more_dots),
                    contentDescription = "more",
                    tint = colors.text,
                    modifier = Modifier
                        .size(24.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable { dropDownExpanded.value = true }
                )

                DropdownMenu(
                    expanded = dropDownExpanded.value,
                    onDismissRequest = { dropDownExpanded.value = false },
                    shape = RoundedCornerShape(6.dp),
                    containerColor = colors.background,
                    border = BorderStroke(0.5.dp, colors.stroke),
                ) {
                    // For a three-option list, indices 0 and 1 use colors.text, and index 2, which
                    // equals lastIndex, uses colors.red.
                    addressOptions.forEachIndexed { index, item ->
                        // The last option is highlighted in red and has no divider below it
                        CustomMenuItem(
                            item.title,
                            if (addressOptions.lastIndex == index) colors.red else colors.text,
                            addressOptions.lastIndex != index,
                        ) {
                            // The menu is closed before the callback runs, so it is already
                            // dismissed whatever the callback does.
                            dropDownExpanded.value = false
                            onOptionClick(item.type)
                        }
                    }
                }
            }
            // With SpaceBetween and the icon placed first, the title sits at the opposite end of
            // the row.
            Text(
                text = response.title,
                style = TextStyle(
                    color = if (addressDefault) colors.blue else colors.text,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = vazirmatn
                )
            )
        }
        // Long addresses are cut to one line ending in an ellipsis, and right-to-left direction is
        // set explicitly.
        Text(
            text = response.address,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = if (addressDefault) colors.blue else colors.text,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = vazirmatn,
                textDirection = TextDirection.Rtl,
            )
        )
        // The localized label is joined with ": " and the zip code. A zipCode of 12345 renders as
        // the label text followed by ": 12345".
        Text(
            text = stringResource(R.string.postal_code) + ": ${response.zipCode}",
            style = TextStyle(
                color = if (addressDefault) colors.blue else colors.text,
                textDirection = TextDirection.Rtl,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = vazirmatn
            )
        )
    }
}
