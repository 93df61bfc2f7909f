/*
 * Holds the user's wallet and a two-way converter between two currency text fields. Loading the
 * wallet passes its balance to onTomanChange, which puts the balance in the toman field and
 * derives the yuan field from it. After that, each field's handler stores its own text and
 * recomputes the other field with a fixed exchangeRate. Values are kept as plain decimal strings.
 */
package `in`.obrilor.next.viewmodel.profile.wallet

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.WalletResponse
import com.example.netwokmodule.repository.WalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.model.Transaction
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WalletViewModel @Inject constructor(
    private val walletRepository: WalletRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _myWallet: MutableStateFlow<WalletResponse> = MutableStateFlow(WalletResponse())
    val myWallet: MutableStateFlow<WalletResponse> = _myWallet

    private val _yuanValue: MutableStateFlow<String> = MutableStateFlow("0")
    val yuanValue: MutableStateFlow<String> = _yuanValue

    private val _tomanValue: MutableStateFlow<String> = MutableStateFlow("0")
    val tomanValue: MutableStateFlow<String> = _tomanValue

    private val _transactions: MutableStateFlow<List<Transaction>> = MutableStateFlow(listOf())
    val transaction: MutableStateFlow<List<Transaction>> = _transactions

    /**
     * Fixed multiplier between the two fields: yuan times this gives toman, and toman divided by
     * it gives yuan.
     */
    private val exchangeRate: BigDecimal = "20300".toBigDecimal()

    init {
        loadWallet()

    }

    /**
     * Public so the screen can reload. Any non-Success result leaves the previous wallet and both
     * converted values unchanged.
     */
    fun loadWallet() {
        viewModelScope.launch {
            when (val response = walletRepository.myResponse(context)) {
                is UiState.Success -> _myWallet.value = response.data.also { onTomanChange(it.balance) }
                else -> {}
            }
        }
    }

    /**
     * Replaces the transaction list with four fixed entries, each pairing an amount and label with
     * a drawable.
     */
    private fun loadTransactions() {
        _transactions.value = listOf(
            Transaction(
                1, "145000", "خرید حضوری", "1403.03.18 16:05", R.drawable.iranmall
            ), Transaction(
                2,
                "230000",
                "خرید اینترنتی",
                "1403.03.19 10:20",
                R.drawable.ic_online_purchase
            ), Transaction(
                3,
                "50000",
                "برداشت",
                "1403.03.20 12:00",
                R.drawable.ic_withdraw
            ), Transaction(
                3,
                "100000",
                "افزایش موجودی",
                "1403.03.25 18:26",
                R.drawable.ic_deposit
            )
        )
    }


    fun onYuanChange(newValue: String) {
        _yuanValue.value = newValue
        // Clearing one field clears the other, so the pair never shows a value converted from old
        // input.
        if (newValue.isEmpty()) {
            _tomanValue.value = ""
            return
        }
        try {
            // Example: "1.5" times 20300 is 30450.0, and rounding to zero decimals HALF_UP gives
            // "30450". Text BigDecimal cannot parse, such as "abc", throws and is swallowed. The
            // toman field then keeps its previous value while the yuan field shows the new text.
            val riyal = BigDecimal(newValue).multiply(exchangeRate)
                .setScale(
                    0, RoundingMode.HALF_UP
                )
            _tomanValue.value = riyal.toPlainString()
        } catch (_: Exception) {
        }
    }

    fun onTomanChange(newValue: String) {
        _tomanValue.value = newValue
        if (newValue.isEmpty()) {
            _yuanValue.value = ""
            return
        }
        try {
            // An explicit scale and rounding mode are required, because a non-terminating quotient
            // would otherwise throw ArithmeticException. Example: "406000" gives "20.00", and
            // "100" gives 0.0049…, which rounds to "0.00".
            val toman = BigDecimal(newValue).divide(
                exchangeRate,
                2,
                RoundingMode.HALF_UP
            )
            _yuanValue.value = toman.toPlainString()
        } catch (_: Exception) {
        }
    }
}
