/*
 * Bottom pay bar of the wallet charge screen: an elevated card holding one full-width button that
 * calls WalletAddViewModel.charge. Whether the button is enabled depends on the amount text in
 * chargeAmount, which is read again on each recomposition.
 */
package `in`.obrilor.next.ui.screens.profile.wallet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.profile.wallet.WalletAddViewModel

internal class WalletAddPayBar(
    private val colors: AppColors,
    private val viewModel: WalletAddViewModel,
    private val chargeAmount: State<String>
) {

    /**
     * Declared as an extension on AnimatedVisibilityScope, so it can only be invoked inside
     * animated-visibility content; the screen calls it through with(...) { invoke() }.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Card(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            shape = RectangleShape,
            colors = CardDefaults.cardColors(containerColor = colors.background),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            val text = stringResource(R.string.pay)
            // Paying is only possible for a non-empty, non-zero amount
            val enabled = chargeAmount.value.isNotEmpty() && chargeAmount.value != "0"
            // The text is compared as typed, not parsed: an empty amount or "0" disables the
            // button, while "50000" enables it.
            CustomButton(
                Modifier.fillMaxWidth().padding(8.dp),
                text,
                enabled = enabled,
                onClick = { viewModel.charge() }
            )
        }
    }
}
