/*
 * Renders a right-to-left grey caption in which one substring becomes a bold, coloured link that
 * runs a callback.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/** [fullText] in which the part [clickableText] is coloured and calls [onClick]. */
@Composable
fun ClickablePartText(
    fullText: String,
    clickableText: String,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.blue,
    onClick: () -> Unit,
) {
    // lastIndexOf picks the last match, so only that one is linked: in "terms and terms" with
    // "terms", the second word is linked. A result of -1 (no match) shows the text plain.
    val start = fullText.lastIndexOf(clickableText)
    val text = buildAnnotatedString {
        if (start < 0) {
            append(fullText)
        } else {
            append(fullText.substring(0, start))
            // The link style overrides only this span's colour and weight. The tag "part" is just
            // a label, and the click handler calls onClick.
            withLink(LinkAnnotation.Clickable("part", TextLinkStyles(SpanStyle(color = color, fontWeight = FontWeight.Bold))) { onClick() }) {
                append(clickableText)
            }
            // Appends everything after the link. For an empty clickableText the match falls at the
            // end, so the text shows whole, followed by an empty link.
            append(fullText.substring(start + clickableText.length))
        }
    }
    Text(
        text,
        modifier = modifier,
        style = TextStyle(
            color = LocalAppColors.current.textGray,
            fontSize = 12.sp,
            fontFamily = vazirmatn,
            textAlign = TextAlign.Start,
            textDirection = TextDirection.Rtl
        )
    )
}
