/*
 * Holds the immutable state of a multi-step login flow. Updates are made by copying with new
 * values. The computed title, desc and buttonText are all derived from loginState, so changing the
 * step changes every label together.
 */
package `in`.obrilor.next.ui.model.dataClasses

import `in`.obrilor.next.ui.model.enums.LoginEnum

data class LoginUiState(
    val loginState: LoginEnum = LoginEnum.LOGIN,
    val textFieldTitle: String = "موبایل",
    val phone: String = "",
    val message: String = "",
    val isNewUser: Boolean = false,
    val isLoggedIn: Boolean = false,
    val phoneError: String? = null,
    val isMainButtonEnabled: Boolean = false,
    val verificationError: Boolean = false,
    val otp: String = "",
    val otpTimer: Int = 120,
    val canResendOtp: Boolean = false,
    val interestsList: List<String> = listOf(
        "ورزش",
        "پوشاک",
        "لوازم خانه و آشپزخانه",
        "اکسسوری",
        "مبلمان و فرش",
        "دیجیتال و گجت",
        "خانه و ساختمان",
        "پت"
    ),

    val selectedInterests: Set<String> = emptySet(),
    val gender: Int = 0,
    val acceptTerms: Boolean = false,
    val referralCode: String = ""
) {
    /**
     * Recomputed on each read, so it always matches the current loginState; with no else branch,
     * every LoginEnum value needs its own branch here.
     */
    val title: String
        get() = when (loginState) {
            LoginEnum.LOGIN -> "ورود"
            LoginEnum.VERIFICATION -> "کد تایید"
            LoginEnum.INTERESTS -> "علایق شما"
            LoginEnum.GENDER -> "انتخاب جنسیت:"
        }

    val desc: String
        get() = when (loginState) {
            LoginEnum.LOGIN -> "برای ادامه وارد شوید."
            // Interpolates phone at read time, so the text shows whatever number the state
            // currently holds.
            LoginEnum.VERIFICATION -> "کد به شماره تلفن $phone ارسال شده است."
            LoginEnum.INTERESTS -> "علایق شخصیتان را انتخاب کنید، حداقل ۳ مورد:"
            // The GENDER step shows no description.
            LoginEnum.GENDER -> ""
        }

    val buttonText: String
        get() = when (loginState) {
            // Only LOGIN and GENDER get their own labels; every other step, such as VERIFICATION
            // and INTERESTS, falls to the shared else label.
            LoginEnum.LOGIN -> "ارسال کد"
            LoginEnum.GENDER -> "ورود"
            else -> "مرحله بعد"
        }
}
