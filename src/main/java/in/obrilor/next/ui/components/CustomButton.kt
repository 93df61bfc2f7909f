/*
 * Provides a themed button that swaps its label for a spinner while loading, plus a full-width
 * variant with a fixed outer margin. Loading and enabled both feed the button's enabled flag, so a
 * loading button cannot be clicked and takes the lightGray and gray disabled colours.
 */
package `in`.obrilor.next.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    backgroundColor: Color = LocalAppColors.current.blue,
    textColor: Color = LocalAppColors.current.background,
    border: BorderStroke? = null,
    fontSize: TextUnit = 16.sp,
    @DrawableRes icon: Int? = null,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 44.dp),
        enabled = enabled && !isLoading,
        shape = RoundedCornerShape(6.dp),
        border = border,
        contentPadding = PaddingValues(horizontal = 12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor,
            contentColor = textColor,
            disabledContainerColor = colors.lightGray,
            disabledContentColor = colors.gray,
        ),
    ) {
        // The spinner is drawn in textColor even though the button is disabled while loading, so
        // it keeps the label's colour rather than gray. Unless the modifier fixes a width, the
        // button resizes as spinner and label swap.
        if (isLoading) {
            CustomLoading(size = 20.dp, strokeWidth = 2.dp, color = textColor)
        } else {
            // The icon has no content description and sits before the text, with 6 dp at its end
            // side. It takes the button's content colour as tint, and a null icon draws nothing.
            icon?.let { Icon(painterResource(it), null, Modifier.padding(end = 6.dp).size(18.dp)) }
            Text(text, style = TextStyle(fontFamily = vazirmatn, fontSize = fontSize, fontWeight = FontWeight(500)))
        }
    }
}

/**
 * Padding follows fillMaxWidth, so the 16 dp is an outer margin. The visible button is the parent
 * width minus 32 dp, and the whole slot is at least 44 + 32 = 76 dp tall.
 */
@Composable
fun CustomPrimaryButton(title: String, modifier: Modifier = Modifier, onClickBtn: () -> Unit) =
    CustomButton(modifier = modifier.fillMaxWidth().padding(16.dp), text = title, onClick = onClickBtn)
