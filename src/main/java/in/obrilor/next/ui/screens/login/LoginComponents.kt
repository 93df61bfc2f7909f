/*
 * Provides reusable Compose pieces for the login screens: an animated checkbox, a digit-entry
 * field drawn as separate cells, a countdown that turns into a resend link, and a multi-select
 * grid of text cells. Each component leaves its value with the caller, who passes the current
 * checked flag, code text, remaining seconds or selected set and gets changes back through a
 * callback. Colors come from LocalAppColors and text uses the vazirmatn font. OtpInputField draws
 * its cells through the private OtpCell, which picks a border color from error and focus flags.
 */
package `in`.obrilor.next.ui.screens.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.components.ClickablePartText
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import kotlin.Unit

/**
 * Toggling calls onValueChange with the negated value, so the caller must store it and pass it
 * back as checked before the box changes.
 */
@Composable
fun CustomCheckbox(
    checked: Boolean,
    modifier: Modifier = Modifier,
    size: Dp = 16.dp,
    activeColor: Color = LocalAppColors.current.blue,
    inactiveColor: Color = Color.Transparent,
    onValueChange: (Boolean) -> Unit,
) {
    val appColors = LocalAppColors.current

    // Density converts the Dp-based slide offset into the pixels the enter transition expects.
    val density = LocalDensity.current
    // The fill tweens toward the new target whenever checked flips instead of jumping.
    val backgroundColor by animateColorAsState(
        targetValue = if (checked) activeColor else inactiveColor
    )

    // Clip comes before background so the fill and touch feedback follow the 6.dp corners, and
    // toggleable gives the box checkbox semantics.
    Box(
        modifier = modifier
            .size(size)
            .clip(RoundedCornerShape(6.dp))
            .background(backgroundColor, RoundedCornerShape(6.dp))
            .border(0.8.dp, appColors.stroke, RoundedCornerShape(6.dp))
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = onValueChange
            ),
        contentAlignment = Alignment.Center
    ) {
        // On check the icon slides in from half the box width to the left while expanding from its
        // start edge, both over 200 ms; with the default 16.dp size the slide starts 8.dp left. On
        // uncheck it only fades out.
        AnimatedVisibility(
            visible = checked,
            enter = slideInHorizontally(
                animationSpec = tween(durationMillis = 200),
                initialOffsetX = { with(density) { (size * -0.5f).roundToPx() } }
            ) + expandHorizontally(
                animationSpec = tween(durationMillis = 200),
                expandFrom = Alignment.Start
            ),
            exit = fadeOut(),
        ) {
            // The description is null because the toggleable parent already carries the checkbox
            // role.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                tint = appColors.background
            )
        }
    }
}

/**
 * Shows otpCount cells for a code held by the caller in otpText, and reports each accepted change
 * with a flag telling whether the code is complete.
 */
@Composable
fun OtpInputField(
    modifier: Modifier = Modifier,
    isError: Boolean,
    otpText: String,
    otpCount: Int = 5,
    onOtpTextChange: (String, Boolean) -> Unit
) {
    // Kept locally so the cells highlight a slot only while the field has focus.
    var isComponentFocused by remember {
        mutableStateOf(false)
    }

    BasicTextField(
        value = otpText,
        onValueChange = {
            // note that
            // it is not validating items,
            // it just checks new input's length
            if (it.length <= otpCount) {
                // Longer input is dropped, so otpText never exceeds otpCount; the flag is true
                // only at exactly otpCount, so with 5 cells typing the fifth digit passes true and
                // deleting one passes false.
                onOtpTextChange.invoke(
                    it,
                    it.length == otpCount
                )
            }
        },
        modifier = modifier.onFocusChanged { isComponentFocused = it.isFocused },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(15.dp),
                verticalAlignment = Alignment.Top
            ) {

                // The decoration box never places the inner text field, so typed text is seen only
                // through these cells.
                repeat(otpCount) {
                    // Cells past the current length are blank: for "12" with 5 cells they read 1,
                    // 2, blank, blank, blank.
                    val char = if (it >= otpText.length) "" else otpText[it].toString()
                    // Marks the slot for the next digit; a full code has no next slot, so the last
                    // cell stays marked. With "12" index 2 is marked, with "12345" index 4.
                    val isFocused =
                        (isComponentFocused && it == otpText.length) ||
                                (isComponentFocused && it == otpCount - 1 && otpText.length == otpCount)
                    OtpCell(char, isError, isFocused)
                }

            }
        }
    )
}

@Composable
private fun OtpCell(
    digit: String,
    isError: Boolean,
    isFocused: Boolean
) {
    val appColors = LocalAppColors.current

    Box(
        modifier = Modifier
            .size(50.dp, 55.dp)
            .background(Color.Transparent, RoundedCornerShape(8.dp))
            .border(
                0.8.dp,
                when {
                    // Error outranks focus, so every cell turns red while isError is true.
                    isError -> appColors.red
                    isFocused -> appColors.blue
                    else -> appColors.stroke
                }, RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = digit, style = TextStyle(
                color = appColors.text,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = vazirmatn
            )
        )
    }
}

/**
 * The caller owns the countdown and decides when canResend becomes true.
 */
@Composable
fun OtpResendTimer(remainingSeconds: Int, canResend: Boolean, onResendClick: () -> Unit) {
    if (canResend) {
        // Only the clickableText part, found at the end of fullText, calls onResendClick.
        ClickablePartText(
            fullText = "کد را دریافت نکردید؟ ارسال مجدد",
            clickableText = "ارسال مجدد",
            onClick = { onResendClick() }
        )

    } else {
        // Splits seconds into zero-padded minutes and seconds, so 125 becomes 02:05; the format
        // uses the default locale.
        val timer =
            String.format("%02d:%02d", remainingSeconds / 60, remainingSeconds % 60)

        Text(
            text = timer, style = TextStyle(
                color = LocalAppColors.current.text,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = vazirmatn,
                textDirection = TextDirection.Rtl
            )
        )
    }

}

/**
 * Selection belongs to the caller, who gets the tapped string and decides whether to add it to
 * selectedItems or remove it.
 */
@Composable
fun SelectableGrid(
    itemsList: List<String>,
    selectedItems: Set<String>,
    onItemSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    columns: Int = 2,
    itemHeight: Dp = 52.dp
) {
    val colors = LocalAppColors.current

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Selection is tested by value, so duplicate strings in itemsList show as selected
        // together and report the same string when tapped.
        items(itemsList) { item ->
            val isSelected = item in selectedItems

            // The click has no indication, so the border color is the only visual feedback of
            // selection.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(itemHeight)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colors.background)
                    .clickable(
                        indication = null,
                        interactionSource = null
                    ) {
                        onItemSelected(item)
                    }
                    .border(
                        width = 0.8.dp,
                        color = if (isSelected) colors.blue else colors.stroke,
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Long labels are cut to one line with an ellipsis so each cell keeps itemHeight.
                Text(
                    text = item,
                    fontFamily = vazirmatn,
                    fontSize = 12.sp,
                    color = colors.text,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
