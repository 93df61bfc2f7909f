/*
 * Lays out an avatar loaded through Coil beside a title and an optional one-line description.
 * Shape, size, spacing and both text styles can be overridden, and both lines ellipsise instead of
 * wrapping.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/** Profile picture with a title and a one-line description beside it. */
@Composable
fun ProfileWithNameAndDesc(
    modifier: Modifier = Modifier,
    title: String,
    desc: String,
    profileImage: String?,
    shape: Shape = CircleShape,
    profileSize: DpSize = DpSize(40.dp, 40.dp),
    space: Dp = 8.dp,
    fontStyleUserName: TextStyle = TextStyle(
        fontSize = 14.sp, fontFamily = vazirmatn, fontWeight = FontWeight(500),
        color = LocalAppColors.current.text, textDirection = TextDirection.Rtl
    ),
    fontStyleDesc: TextStyle = TextStyle(
        fontSize = 12.sp, fontFamily = vazirmatn, color = LocalAppColors.current.textGray, textDirection = TextDirection.Rtl
    ),
) {
    // The gap between avatar and text is fixed at 8dp; the space parameter only sets the gap
    // between title and description.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The image is cropped to profileSize and clipped to shape. A null profileImage is passed
        // to Coil as is, and the title doubles as the content description.
        AsyncImage(
            model = profileImage,
            contentDescription = title,
            modifier = Modifier.size(profileSize).clip(shape),
            placeholder = painterResource(R.drawable.placeholder_loading),
            error = painterResource(R.drawable.placeholder),
            contentScale = ContentScale.Crop,
        )
        // Weight 1f lets the text column take the rest of the row, which is what lets the ellipsis
        // cut long text.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(space)) {
            Text(title, style = fontStyleUserName, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // An empty description is omitted, so the space gap is not added and the title stands
            // alone.
            if (desc.isNotEmpty()) Text(desc, style = fontStyleDesc, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
