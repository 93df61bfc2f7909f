package `in`.obrilor.next.viewmodel.profile.wallet

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class WalletConvertViewModel @Inject constructor() : ViewModel() {

    // StateFlow for the Toman amount input by the user
    private val _tomanAmount = MutableStateFlow("0") // Default to 0 Toman
    val tomanAmount = _tomanAmount

    // StateFlow for the calculated Coin amount
    private var _coinAmount = MutableStateFlow("0.0") // Default to 0.0 Coins
    val coinAmount = _coinAmount

    // Conversion rate: 1 Coin = 8200 Toman
    val conversionRate = 8200.0

    // Function to update Toman amount and trigger conversion
    fun onTomanAmountChange(newValue: String) {
        // Accept only digits and dots
        if (newValue.all { it.isDigit() || it == '.' }) {
            // The filter still admits several dots, e.g. "1.2.3". Such text is stored but converts
            // as 0.
            _tomanAmount.value = newValue
            calculateConversion(newValue)
        }
    }

    // Calculate the equivalent Coin amount based on the Toman input
    private fun calculateConversion(toman: String) {
        val tomanValue = toman.toDoubleOrNull() ?: 0.0
        // For example, 16400 / 8200 gives 2.00 coins, and 1000 / 8200 shows as 0.12.
        val coinValue = tomanValue / conversionRate
        // Format to 2 decimal places
        _coinAmount.value = "%.2f".format(coinValue)
    }

    // Placeholder function for the convert button click
    fun onConvertClick() {
    }
}
