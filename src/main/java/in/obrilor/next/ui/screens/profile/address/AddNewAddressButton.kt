/*
 * Renders a full-width button in a column that opens the address screen through the injected
 * NavController.
 */
package `in`.obrilor.next.ui.screens.profile.address

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton

internal class AddNewAddressButton(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // onClick is remembered with navController as its key, so the lambda is rebuilt only when
        // a different controller is passed in.
        CustomButton(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            text = stringResource(R.string.add_new_address),
            onClick = remember(navController) {
                {
                    // Navigates to the bare Address route with no argument. The list's edit and
                    // row-tap actions instead pass the address id through paramsWithArgs.
                    navController.navigate(NavScreens.Address.route)
                }
            },
        )
    }
}
