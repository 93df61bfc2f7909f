/*
 * Loads the user's wallet and a fixed list of preset top-up amounts as soon as it is created, then
 * lets the screen edit an amount and submit a charge request. Repository calls run in
 * viewModelScope and their results land in StateFlows. User messages go out through a SharedFlow
 * with no replay, so an event emitted while nothing collects is lost. Each public getter hands out
 * the mutable flow itself.
 */
package `in`.obrilor.next.viewmodel.profile.wallet

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.PaymentResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.WalletResponse
import com.example.netwokmodule.model.input.ChargeBody
import com.example.netwokmodule.repository.WalletRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import `in`.obrilor.next.ui.model.enums.SnackBarEnum
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class WalletAddViewModel @Inject constructor(
    private val walletRepository: WalletRepository,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Stays null until the wallet request returns Success.
     */
    private val _wallet = MutableStateFlow<WalletResponse?>(null)
    val wallet get() = _wallet

    /**
     * Starts true and turns false on Error or Success; charge never changes it.
     */
    private val _loading = MutableStateFlow(true)
    val loading get() = _loading

    private val _chargeResult = MutableStateFlow<PaymentResponse?>(null)
    val chargeResult get() = _chargeResult

    /**
     * Holds raw user text and is only validated inside charge.
     */
    private val _chargeAmount = MutableStateFlow("0")
    val chargeAmount get() = _chargeAmount

    private val _defaultAmounts = MutableStateFlow<List<String>>(emptyList())
    val defaultAmounts get() = _defaultAmounts

    private val _showSnackBar = MutableSharedFlow<SnackBarEvent>()
    val showSnackBar get() = _showSnackBar


    init {
        getWallet()
        getDefaultAmounts() // Load default amounts when the ViewModel is initialized
    }

    fun getWallet() {
        viewModelScope.launch {
            when (val response = walletRepository.myResponse(context)) {
                is UiState.Error -> {
                    _loading.value = false
                    _showSnackBar.emit(
                        SnackBarEvent(
                            "خطا در دریافت کیف پول",
                            SnackBarEnum.ERROR
                        )
                    )
                }
                // A Loading result changes nothing, so the spinner flag stays true.
                UiState.Loading -> {}
                is UiState.Success -> {
                    _wallet.value = response.data
                    _loading.value = false
                }
            }
        }
    }

    fun charge() {
        viewModelScope.launch {
            // "", "abc", "-5" and "0" all end up at or below zero, so nothing is sent and no
            // message is shown; "150000" goes ahead.
            if ((chargeAmount.value.toLongOrNull() ?: 0) <= 0) {

            } else {
                // The unparsed string is sent, so "0150000" passes the check as 150000 but is sent
                // as "0150000".
                val chargeBody = ChargeBody().apply { amount = chargeAmount.value }
                when (val response = walletRepository.chargeResponse(chargeBody, context)) {
                    is UiState.Error -> {
                        _showSnackBar.emit(
                            SnackBarEvent(
                                "خطا در شارژ کیف پول",
                                SnackBarEnum.ERROR
                            )
                        )
                    }

                    UiState.Loading -> {}
                    is UiState.Success -> {
                        _showSnackBar.emit(
                            SnackBarEvent(
                                "کیف پول با موفقیت شارژ شد.",
                                SnackBarEnum.SUCCESS
                            )
                        )
                        // Set after the success message is emitted, so collectors of the message
                        // can run before this value changes.
                        _chargeResult.value = response.data
                    }
                }
            }
        }
    }

    /**
     * Accepts any text; input is not filtered here.
     */
    fun onAmountChange(newValue: String) {
        _chargeAmount.value = newValue
    }

    fun selectDefaultPrice(price: String) {
        _chargeAmount.value = price
    }

    fun getDefaultAmounts() {
        // Calling this again assigns an equal list, which StateFlow does not re-emit.
        _defaultAmounts.value = listOf("100000", "150000", "200000", "300000")
    }
}
