/*
 * Draws a single snackbar row, inverting the theme by painting text colour as the background and
 * background colour as the text. The state enum picks an accent colour and an icon, and the same
 * accent tints the optional action label. Dismissal and the action go straight to the caller's
 * lambdas, so showing, hiding and timing stay with whoever places this composable.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.model.enums.SnackBarEnum
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/** Snackbar styled by [snackBarState] (error, warning, success) with an optional action and a close icon. */
@Composable
fun CustomSnackBar(
    message: String,
    modifier: Modifier = Modifier,
    snackBarState: SnackBarEnum = SnackBarEnum.ERROR,
    actionLabel: String? = null,
    onActionClick: (() -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    val colors = LocalAppColors.current
    // The when expression covers every enum case, so a new SnackBarEnum value fails to compile
    // until it is given an accent and icon here. For example, WARNING yields coralRed with the
    // Warning icon.
    val (accent, icon) = when (snackBarState) {
        SnackBarEnum.ERROR -> colors.red to Icons.Filled.Error
        SnackBarEnum.WARNING -> colors.coralRed to Icons.Filled.Warning
        SnackBarEnum.SUCCESS -> colors.green to Icons.Filled.CheckCircle
    }
    // The modifier passed in is applied before the fill, clip and background steps, so caller
    // padding sits outside the rounded dark box.
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colors.text)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // This icon is decorative, so its content description is null; the message text next to it
        // carries the meaning.
        Icon(icon, contentDescription = null, tint = accent, modifier = Modifier.size(24.dp))
        // Weight 1f lets the message take all width the icons and action leave, pushing them to
        // the row's end. Its direction is forced right-to-left.
        Text(
            message,
            modifier = Modifier.weight(1f),
            style = TextStyle(color = colors.background, fontSize = 13.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
        )
        // The action appears only when both the label and the callback are non-null; either alone
        // shows nothing.
        if (actionLabel != null && onActionClick != null) {
            Text(
                actionLabel,
                modifier = Modifier.clickable(onClick = onActionClick).padding(4.dp),
                style = TextStyle(color = accent, fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = vazirmatn)
            )
        }
        // The click is added after size, so the close target is the 20dp icon itself.
        Icon(
            painterResource(R.drawable.ic_close),
            contentDescription = "Close",
            tint = colors.background,
            modifier = Modifier.size(20.dp).clickable(onClick = onDismiss)
        )
    }
}
