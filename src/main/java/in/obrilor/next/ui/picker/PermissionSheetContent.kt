/*
 * Renders the body of a permission-request sheet: a bold title, a centred right-to-left
 * description, and a row with a cancel button and a confirm button. The caller supplies both texts
 * and both callbacks. The outlined button calls onCancel and CustomButton calls onConfirm. Both
 * callbacks default to no-ops, so the sheet can be shown without wiring any actions.
 */
package `in`.obrilor.next.ui.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

@Composable
fun PermissionSheetContent(
    title: String,
    description: String,
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // Colours come from the LocalAppColors composition local, so the sheet follows whichever
    // palette the call site provides.
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 11.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The column's spacedBy(16.dp) also adds a gap after this spacer, so the title sits 32dp
        // below the top (16dp spacer plus 16dp spacing).
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = title,
            style = TextStyle(
                color = colors.text,
                fontSize = 24.sp,
                fontFamily = vazirmatn,
                fontWeight = FontWeight(700)
            )
        )

        // The description is forced to right-to-left and centred. Its fillMaxWidth with 14dp
        // horizontal padding makes it wrap 28dp narrower than the column's content width.
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp),
            style = TextStyle(
                color = colors.gray600,
                fontSize = 14.sp,
                fontFamily = vazirmatn,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Rtl
            )
        )

        // Both buttons use weight(1f), so each gets half of the row width left after the 4dp gap.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The transparent container lets the sheet background show through behind the outline.
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent
                ),
            ) {
                Text(
                    text = "لغو",
                    style = TextStyle(
                        color = colors.textGray,
                        fontSize = 16.sp,
                        fontFamily = vazirmatn,
                    ),
                )
            }
            // The lambda reads onConfirm when clicked rather than passing the reference directly.
            CustomButton(
                modifier = Modifier.Companion.weight(1f),
                text = "اجازه دادن",
                onClick = { onConfirm() }
            )
        }
    }
}
