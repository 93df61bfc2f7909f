/*
 * Renders the header and footer of the login flow from one LoginUiState, choosing the input by
 * state.loginState and sending every edit or tap to LoginViewModel. The header shows the title, an
 * optional description and the current step's input. The footer shows the terms checkbox on the
 * first step and the main button, whose label and enabled flag both come from the state. Neither
 * section keeps local state, so only the ViewModel changes the step.
 */
package `in`.obrilor.next.ui.screens.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomTextField
import `in`.obrilor.next.ui.model.dataClasses.LoginUiState
import `in`.obrilor.next.ui.model.enums.LoginEnum
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.LoginViewModel

/**
 * The two gender choices. Each one's 1-based position is the gender value stored in the state.
 */
private val genders = listOf("آقا", "خانم")

/** Title and description of the step, and its input: phone, code, interests or gender. */
@Composable
fun LoginHeaderSection(colors: AppColors, model: LoginViewModel, uiState: State<LoginUiState>, controller: NavController) {
    // Read once here, so the whole section recomposes whenever uiState changes.
    val state = uiState.value
    val style = TextStyle(color = colors.text, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.End
    ) {
        Text(text = state.title, style = style.copy(fontSize = 22.sp, fontWeight = FontWeight(700)))
        // The description line is skipped when empty, so it leaves no blank gap.
        if (state.desc.isNotEmpty()) Text(text = state.desc, style = style.copy(fontSize = 14.sp, color = colors.textGray))
        when (state.loginState) {
            LoginEnum.LOGIN -> {
                CustomTextField(
                    label = state.textFieldTitle,
                    value = state.phone,
                    placeholder = stringResource(R.string.phone2),
                    singleLine = true,
                    onValueChange = { model.updatePhone(it) })
                // A phone error, when set, appears in red directly under the phone field.
                state.phoneError?.let { Text(text = it, style = style.copy(fontSize = 12.sp, color = colors.red)) }
                CustomTextField(
                    label = "کد معرف",
                    value = state.referralCode,
                    placeholder = "اختیاری",
                    singleLine = true,
                    onValueChange = { model.updateReferral(it) })
            }

            LoginEnum.VERIFICATION -> {
                // Only the text is forwarded, and the callback's second argument is ignored.
                OtpInputField(
                    modifier = Modifier.fillMaxWidth(),
                    isError = state.verificationError,
                    otpText = state.otp,
                    onOtpTextChange = { text, _ -> model.updateOtp(text) }
                )
                // The countdown and the resend flag both come from the state; the tap only asks
                // the ViewModel to resend.
                OtpResendTimer(state.otpTimer, state.canResendOtp) { model.resendOtp() }
                // Going back to edit the number is handled by the ViewModel's onBackPressed, not
                // by popping this screen from the NavController.
                Text(
                    text = "ویرایش شماره",
                    modifier = Modifier.clickable { model.onBackPressed() },
                    style = style.copy(fontSize = 12.sp, color = colors.blue)
                )
            }

            // A fixed 260dp height keeps the grid from growing with the list inside the column.
            LoginEnum.INTERESTS -> SelectableGrid(
                itemsList = state.interestsList,
                selectedItems = state.selectedInterests,
                onItemSelected = { model.toggleInterest(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(260.dp)
            )

            // Gender is 1-based. Gender 2 selects the second label through getOrNull(1), and
            // picking the first label calls selectGender(1). Gender 0 gives getOrNull(-1), which
            // is null, so no label is selected.
            LoginEnum.GENDER -> SelectableGrid(
                itemsList = genders,
                selectedItems = setOfNotNull(genders.getOrNull(state.gender - 1)),
                onItemSelected = { model.selectGender(genders.indexOf(it) + 1) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
            )
        }
        // The terms link appears only on the phone step, together with the footer's checkbox.
        if (state.loginState == LoginEnum.LOGIN) Text(
            text = stringResource(R.string.terms),
            modifier = Modifier.clickable { controller.navigate(NavScreens.Terms.route) },
            style = style.copy(fontSize = 12.sp, color = colors.blue)
        )
    }
}

/** Terms checkbox (first step) and the step's main button. */
@Composable
fun LoginFooterSection(model: LoginViewModel, uiState: State<LoginUiState>) {
    val state = uiState.value
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (state.loginState == LoginEnum.LOGIN) Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "قوانین و مقررات را می‌پذیرم", style = TextStyle(fontFamily = vazirmatn, fontSize = 12.sp))
            // Ticking the box writes acceptTerms through the ViewModel, and the button's enabled
            // flag still comes from the state.
            CustomCheckbox(checked = state.acceptTerms, onValueChange = { model.updateTerms(it) })
        }
        // One button serves every step. Its text and enabled flag come from the state, and every
        // tap goes to onMainButtonClick.
        CustomButton(
            modifier = Modifier.fillMaxWidth(),
            text = state.buttonText,
            enabled = state.isMainButtonEnabled,
            onClick = { model.onMainButtonClick() }
        )
    }
}
