/*
 * Runs a phone-number login through four steps held in one LoginUiState flow: phone entry, OTP
 * verification, interest selection and gender. Each action copies the state and passes it through
 * updateButtonEnabled, which recomputes whether the main button is enabled for the current step.
 * Requesting an OTP calls the repository and starts a per-number countdown kept in otpTimers and
 * otpJobs, so switching numbers shows each number's own remaining seconds. An incoming SMS reaches
 * updateOtp either directly from SmsReceiver or through the consent intent and onSmsConsentResult.
 * A successful verification keeps the token, and completeLogin saves it, sends the FCM token and
 * flags the user as logged in.
 */
package `in`.obrilor.next.viewmodel

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.LoginResponse
import com.example.netwokmodule.model.Output.OTPResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.input.EditProfileBody
import com.example.netwokmodule.model.input.LoginBody
import com.example.netwokmodule.model.input.SendOtpBody
import com.example.netwokmodule.repository.AuthRepository
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.R
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.ui.model.dataClasses.LoginUiState
import `in`.obrilor.next.ui.model.enums.LoginEnum
import `in`.obrilor.next.utils.SmsReceiver
import `in`.obrilor.next.utils.Utils
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The application context is used here for string resources and as the default receiver context.
 */
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userManager: UserManager,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoginUiState())
    /**
     * Exposes the same MutableStateFlow, so holders of uiState can also write to it.
     */
    val uiState = _uiState

    /**
     * Holds a consent intent from the receiver until the UI launches it and calls
     * onConsentIntentConsumed.
     */
    private val _consentIntent = MutableStateFlow<Intent?>(null)
    val consentIntent = _consentIntent

    private var smsReceiver: SmsReceiver? = null

    /**
     * Seconds left per phone number. Entries are removed when they reach zero, so a missing entry
     * means no countdown is running for that number.
     */
    private val otpTimers = mutableMapOf<String, Int>()

    /**
     * Countdown coroutine per phone number. startOtpTimer cancels any existing job for the same
     * number before starting a new one.
     */
    private val otpJobs = mutableMapOf<String, Job>()

    /**
     * Set by a successful verifyOtp and held in memory until completeLogin saves it.
     */
    private var _userToken: String? = null

    /**
     * Stays empty until the Firebase token task succeeds. editUser sends whatever value it holds
     * at that moment.
     */
    private var fcmToken: String = ""

    val utils = Utils()

    init {
        getFcmToken()
    }

    fun getFcmToken() {
        // The listener runs asynchronously. On failure, fcmToken keeps its previous value.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                fcmToken = task.result
            }

        }
    }

    fun startSmsUserConsent(context: Context) {
        val client = SmsRetriever.getClient(context)

        // With a null sender, an SMS from any number can trigger the consent prompt.
        val task = client.startSmsUserConsent(null)

        task.addOnSuccessListener {
            Log.d("SMS", "User consent started")
        }

        task.addOnFailureListener {
            Log.e("SMS", "Failed to start: ${it.message}")
        }
    }

    fun registerSmsReceiver(context: Context) {

        // Consent intents are stored for the UI to launch. An OTP the receiver already extracted
        // goes straight to updateOtp.
        val receiver = SmsReceiver(
            onConsentRequired = { intent ->
                _consentIntent.value = intent
            },
            onOtpReceived = { otp ->
                updateOtp(otp)
            }
        )

        // Kept so that unregisterSmsReceiver can remove this instance.
        smsReceiver = receiver

        val filter = IntentFilter(
            SmsRetriever.SMS_RETRIEVED_ACTION
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            // SEND_PERMISSION limits delivery to broadcasters that hold the SMS Retriever send
            // permission.
            context.registerReceiver(
                receiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )

        } else {
            ContextCompat.registerReceiver(
                context,
                receiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )

        }
    }

    fun unregisterSmsReceiver(context: Context) {
        smsReceiver?.let {
            try {
                // Any exception here, such as for a receiver that is not registered, is swallowed.
                // The reference is cleared either way.
                context.unregisterReceiver(it)
            } catch (_: Exception) {
            }
            smsReceiver = null
        }
    }

    fun onConsentIntentConsumed() {
        _consentIntent.value = null
    }

    fun onSmsConsentResult(text: String?) {

        text?.let {

            // Takes the first standalone five-digit run. For example, "Code 48213 expires" yields
            // "48213". Digits inside a six-digit number don't match, because \b needs a boundary
            // on both sides. With no match, the current OTP is left unchanged.
            val otp = Regex("\\b(\\d{5})\\b")
                .find(it)
                ?.value

            otp?.let {
                updateOtp(it)
            }
        }
    }

    /* ---------------- INPUT ---------------- */

    fun updatePhone(phone: String) {

        _uiState.update {

            // The error appears only at exactly 11 characters that fail isValidPhone. Any other
            // length clears it.
            val error =
                if (phone.length == 11 && !utils.isValidPhone(phone))
                    context.getString(R.string.invalid_phone)
                else
                    null

            // Restores this number's countdown. With no running timer, the display shows 120 and
            // resend is allowed. With 45 seconds left, it shows 45 and resend is blocked.
            val timer = otpTimers[phone] ?: 120
            val canResend = (otpTimers[phone] ?: 0) <= 0

            updateButtonEnabled(
                it.copy(
                    phone = phone,
                    phoneError = error,
                    otpTimer = timer,
                    canResendOtp = canResend
                )
            )
        }
    }

    fun updateOtp(otp: String) {

        _uiState.update {

            // Editing the code clears any earlier verification error.
            updateButtonEnabled(
                it.copy(
                    otp = otp,
                    verificationError = false
                )
            )

        }
    }

    fun verifyOtp() {

        // Both values are read before launching, so edits made during the request don't change
        // what is sent.
        val otp = _uiState.value.otp
        val phoneNumber = _uiState.value.phone

        viewModelScope.launch {

            val res = authRepository.login(
                LoginBody().apply {
                    this.phoneNumber = phoneNumber
                    this.OTPCode = otp
                }
            )

            when (res) {

                is UiState.Success<*> -> {
                    // The token is kept only in memory here. completeLogin persists it.
                    _userToken = (res.data as LoginResponse).token
                    // isNewUser was set from the sendOtp response. When it is true, login
                    // completes at once. Otherwise the flow moves on to INTERESTS.
                    if (_uiState.value.isNewUser) {
                        completeLogin()
                    } else
                        _uiState.update {
                            updateButtonEnabled(
                                it.copy(
                                    loginState = LoginEnum.INTERESTS,
                                    verificationError = false
                                )
                            )
                        }
                }

                is UiState.Error -> {

                    // The step stays at VERIFICATION with the error flagged. The next updateOtp
                    // clears the flag.
                    _uiState.update {
                        updateButtonEnabled(it.copy(verificationError = true))
                    }

                    Log.e("LoginError", res.message)

                }

                else -> {

                }

            }

        }

    }

    fun editUser() {
        viewModelScope.launch {
            // If the Firebase task hasn't completed yet, app1Token is sent as an empty string.
            userManager.updateUser(
                EditProfileBody().apply { app1Token = fcmToken }
            )
        }
    }

    fun resendOtp() {

        val phone = _uiState.value.phone

        // Shows 120 and blocks resend before requestOtp runs. requestOtp then either restores a
        // running countdown or starts a new one.
        _uiState.update {
            it.copy(
                otpTimer = 120,
                canResendOtp = false
            )
        }
        requestOtp(phone, _uiState.value.referralCode)
    }

    fun toggleInterest(item: String) {

        _uiState.update {

            // Toggles membership. The INTERESTS step enables its button only with at least three
            // selected items.
            val updated =
                if (it.selectedInterests.contains(item))
                    it.selectedInterests - item
                else
                    it.selectedInterests + item

            updateButtonEnabled(it.copy(selectedInterests = updated))
        }
    }

    fun selectGender(gender: Int) {
        _uiState.update {
            updateButtonEnabled(it.copy(gender = gender))
        }
    }

    fun updateTerms(accepted: Boolean) {

        _uiState.update {

            updateButtonEnabled(it.copy(acceptTerms = accepted))

        }

    }

    fun updateReferral(code: String) {

        _uiState.update {

            // Not passed through updateButtonEnabled, because the referral code is part of no
            // step's enable rule.
            it.copy(referralCode = code)

        }

    }

    /* ---------------- BUTTON CLICK ---------------- */

    fun onMainButtonClick() {
        when (_uiState.value.loginState) {

            LoginEnum.LOGIN -> {

                // The request runs asynchronously, and the step moves to VERIFICATION without
                // waiting for its result.
                requestOtp(_uiState.value.phone, _uiState.value.referralCode)

                _uiState.update {

                    updateButtonEnabled(it.copy(loginState = LoginEnum.VERIFICATION))

                }

            }

            LoginEnum.VERIFICATION -> {

                // The step changes only once the login response arrives.
                verifyOtp()

            }

            LoginEnum.INTERESTS -> {

                _uiState.update {

                    updateButtonEnabled(it.copy(loginState = LoginEnum.GENDER))

                }

            }

            LoginEnum.GENDER -> {

                // The GENDER button is always enabled, so this click always finishes login.
                completeLogin()

            }

        }

    }

    /* ---------------- BACK ---------------- */

    fun canGoBack(): Boolean =
        _uiState.value.loginState != LoginEnum.LOGIN

    fun onBackPressed() {

        _uiState.update { state ->

            val newState = when (state.loginState) {

                // Clears the typed code and error. otpTimer and canResendOtp change only the
                // display. The countdown in otpTimers keeps running and is restored by updatePhone
                // or requestOtp.
                LoginEnum.VERIFICATION -> {

                    updateButtonEnabled(
                        state.copy(
                            loginState = LoginEnum.LOGIN,
                            verificationError = false,
                            otp = "",
                            otpTimer = 120,
                            canResendOtp = false
                        )
                    )

                }

                LoginEnum.INTERESTS -> {

                    updateButtonEnabled(
                        state.copy(
                            loginState = LoginEnum.VERIFICATION
                        )
                    )

                }

                LoginEnum.GENDER -> {

                    updateButtonEnabled(
                        state.copy(
                            loginState = LoginEnum.INTERESTS
                        )
                    )

                }

                else -> state

            }

            newState

        }

    }

    /* ---------------- OTP REQUEST ---------------- */

    private fun requestOtp(phone: String, referralCode: String) {

        // Runs on both paths, so a reused countdown still starts with an empty code field.
        _uiState.update {
            it.copy(
                verificationError = false,
                otp = ""
            )
        }

        // For example, if 70 seconds are left for this number, no SMS is sent and the display
        // shows 70.
        val remaining = otpTimers[phone] ?: 0

        // A countdown is still running for this number: show it instead of sending a new code
        if (remaining > 0) {

            _uiState.update {
                it.copy(
                    otpTimer = remaining,
                    canResendOtp = false
                )
            }

            return
        }

        viewModelScope.launch {
            // The countdown starts before the network call, so a second request for this number
            // returns early while this one is in flight.
            startOtpTimer(phone)

            val res = authRepository.sendOtp(SendOtpBody().apply {
                phoneNumber = phone
                if (referralCode.isNotEmpty()) this.referralCode = referralCode
            })

            when (res) {

                is UiState.Success<*> -> {
                    // The boolean from OTPResponse later decides, in verifyOtp, whether login
                    // skips the interest and gender steps.
                    _uiState.update {
                        it.copy(
                            isNewUser = (res.data!! as OTPResponse).boolean
                        )
                    }

                    // Cancels the job started before the call and restarts at 120, so the
                    // countdown runs from the time the response arrived.
                    startOtpTimer(phone)
                }

                is UiState.Error -> {
                    // On error, the countdown started before the call keeps running.
                    Log.e("Error", res.message)
                }

                else -> {

                }

            }
        }
    }

    /* ---------------- BUTTON STATE ---------------- */

    private fun updateButtonEnabled(state: LoginUiState): LoginUiState {

        // Enable rules per step: a valid phone plus accepted terms, a five-character code, at
        // least three interests, or always for gender.
        val enabled = when (state.loginState) {

            LoginEnum.LOGIN ->
                utils.isValidPhone(state.phone) && state.acceptTerms

            LoginEnum.VERIFICATION ->
                state.otp.length == 5

            LoginEnum.INTERESTS ->
                state.selectedInterests.size >= 3

            LoginEnum.GENDER -> {

                true

            }
        }

        return state.copy(isMainButtonEnabled = enabled)
    }

    /* ---------------- OTP TIMER ---------------- */

    private fun startOtpTimer(phone: String) {

        // Prevents two coroutines from decrementing the same entry, which would make it count
        // twice as fast.
        otpJobs[phone]?.cancel()

        otpTimers[phone] = 120

        otpJobs[phone] = viewModelScope.launch {

            if ((otpTimers[phone] ?: 0) <= 0) {
                otpTimers.remove(phone)
                otpJobs.remove(phone)
                return@launch
            }

            // The first tick comes after one second, so 120 stays visible for a full second before
            // 119.
            delay(1000.milliseconds)

            while (true) {

                // Reads the map on every tick, so a restart by startOtpTimer resets the value this
                // loop would have used.
                val newTime = (otpTimers[phone] ?: 0) - 1

                otpTimers[phone] = newTime

                // Only the number currently shown updates the UI. Other numbers count down
                // silently, and updatePhone shows their value when they are entered again.
                if (_uiState.value.phone == phone) {

                    _uiState.update {
                        it.copy(
                            otpTimer = newTime,
                            canResendOtp = newTime <= 0
                        )
                    }

                }

                // At zero, both entries are removed, so requestOtp and updatePhone treat the
                // number as free. After 120 ticks, the UI shows 0 with canResendOtp true.
                if ((otpTimers[phone] ?: 0) <= 0) {
                    otpTimers.remove(phone)
                    otpJobs.remove(phone)
                    break
                }

                delay(1000.milliseconds)
            }
        }
    }

    /* ---------------- COMPLETE LOGIN ---------------- */

    private fun completeLogin() {

        viewModelScope.launch {

            // editUser launches its own coroutine, which this one does not wait for.
            userManager.saveToken(_userToken.toString())
            editUser()

            // Two separate updates, so a collector can observe the message before isLoggedIn
            // becomes true.
            _uiState.update {
                it.copy(
                    message = context.getString(R.string.successful_login)
                )
            }

            _uiState.update {
                it.copy(
                    isLoggedIn = true
                )
            }

        }
    }
}
