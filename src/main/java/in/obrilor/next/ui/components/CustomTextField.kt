/*
 * Builds a form field as a vertical stack: an optional label, an outlined input, at most one
 * status line, then an optional tooltip. The type enum drives both keyboard kind and password
 * masking, while the flags add error colouring and a trailing loading spinner. Text shown in the
 * field comes only from value, so the caller must store what onValueChange delivers for typing to
 * appear.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.model.enums.TextFieldEnum
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/** Labelled outlined text field with optional loading indicator, error/success line and tooltip. */
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String? = null,
    placeholder: String = "",
    leadingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    type: TextFieldEnum = TextFieldEnum.NONE,
    isError: Boolean = false,
    isLoading: Boolean = false,
    errorText: String = "",
    successText: String = "",
    tooltip: String? = null,
    singleLine: Boolean = true,
) {
    val colors = LocalAppColors.current
    // This is the shared small style for the label, placeholder, status line and tooltip; each use
    // copies it and changes only colour, size or weight.
    val small = TextStyle(fontSize = 12.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // When label is null, nothing is emitted, so the 6dp column spacing above the field is not
        // added either.
        label?.let { Text(it, style = small.copy(color = colors.text, fontWeight = FontWeight(500))) }
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            singleLine = singleLine,
            minLines = if (singleLine) 1 else 3,
            isError = isError,
            textStyle = TextStyle(color = colors.text, fontSize = 14.sp, fontFamily = vazirmatn, textDirection = TextDirection.Content),
            placeholder = { Text(placeholder, style = small.copy(color = colors.gray, fontSize = 14.sp)) },
            leadingIcon = leadingIcon,
            trailingIcon = if (isLoading) ({ CustomLoading(size = 18.dp, strokeWidth = 2.dp) }) else null,
            visualTransformation = if (type == TextFieldEnum.PASSWORD) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                keyboardType = when (type) {
                    TextFieldEnum.NUMBER -> KeyboardType.Number
                    TextFieldEnum.PHONE -> KeyboardType.Phone
                    TextFieldEnum.EMAIL -> KeyboardType.Email
                    TextFieldEnum.PASSWORD -> KeyboardType.Password
                    TextFieldEnum.NONE -> KeyboardType.Text
                }
            ),
            shape = RoundedCornerShape(6.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = colors.blue,
                unfocusedBorderColor = colors.stroke,
                disabledBorderColor = colors.stroke,
                errorBorderColor = colors.red,
                cursorColor = colors.blue,
                disabledTextColor = colors.textGray,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
            ),
        )
        // The error line wins over the success line, but only when isError is set and errorText is
        // non-empty. With isError true, an empty errorText and a successText of "ok", the success
        // line still shows.
        when {
            isError && errorText.isNotEmpty() -> Text(errorText, style = small.copy(color = colors.red))
            successText.isNotEmpty() -> Text(successText, style = small.copy(color = colors.green))
        }
        // The tooltip line is independent of the status line, so both can appear one above the
        // other.
        tooltip?.let { Text(it, style = small.copy(color = colors.textGray)) }
    }
}
