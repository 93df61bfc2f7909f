/*
 * Draws the suggested-amount chip at one index; tapping it passes that amount string to
 * selectDefaultPrice.
 */
package `in`.obrilor.next.ui.screens.profile.wallet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import `in`.obrilor.next.viewmodel.profile.wallet.WalletAddViewModel

class WalletDefaultAmountItem(
    private val items: List<String>,
    private val viewModel: WalletAddViewModel
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within items, or the lookup throws.
        val price = items[index]
        DefaultPrice(price) { viewModel.selectDefaultPrice(price) }
    }
}
