/*
 * Two Compose building blocks for the wallet screen: a bordered card that shows a labelled value,
 * and a sheet layout for picking users to send a gift to. Both take their colors from
 * LocalAppColors and use the vazirmatn font. GiftSheet keeps no state of its own. The caller holds
 * the search text and the selected users, passes them in, and gets changes back through callbacks.
 * The caller's content fills the space between the heading and the send button.
 */
package `in`.obrilor.next.ui.screens.profile.wallet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomTextField
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/**
 * Lays out the title on top and the value below it, with the optional icon placed in front of the
 * value.
 */
@Composable
fun CustomBalanceView(
    title: String,
    value: String,
    @DrawableRes iconRes: Int? = null,
) {
    val appColors = LocalAppColors.current
    // Clipping and the border share the same 6dp shape so the corners match, and the padding comes
    // after the border so the spacing falls inside the outline.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .border(0.5.dp, appColors.stroke, RoundedCornerShape(6.dp))
                .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // TextAlign.End puts the title at the trailing edge, which is the right side in
        // left-to-right layout and the left side in right-to-left layout.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            style =
                TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    color = appColors.text,
                    textAlign = TextAlign.End,
                    fontFamily = vazirmatn,
                ),
        )
        // spacedBy with CenterHorizontally centers the icon and value as one group with a 4dp gap;
        // when there is no icon, only the value is centered.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        ) {
            // A null iconRes leaves out the icon and its gap completely.
            iconRes?.let {
                // Color.Unspecified keeps the drawable's own colors instead of tinting them.
                Icon(
                    modifier = Modifier.size(16.dp),
                    tint = Color.Unspecified,
                    painter = painterResource(it),
                    contentDescription = "Icon",
                )
            }
            Text(
                text = value,
                style =
                    TextStyle(
                        fontSize = 24.sp,
                        fontWeight = FontWeight(700),
                        color = appColors.text,
                        fontFamily = vazirmatn,
                    ),
            )
        }
    }
}

@Composable
fun GiftSheet(
    selectedUsers: List<String>,
    searchText: String = "",
    onSearchChange: (String) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    onSendClick: () -> Unit,
) {
    val appColors = LocalAppColors.current
    // fillMaxHeight(0.80f) limits the sheet to 80% of the available height, so 800dp of space
    // gives 640dp.
    Column(
        modifier =
            Modifier
                .fillMaxHeight(0.80f)
                .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The field only ever shows searchText, so typed text appears only after the caller
        // updates that value from onSearchChange.
        CustomTextField(
            modifier = Modifier.fillMaxWidth(),
            value = searchText,
            onValueChange = {
                onSearchChange(it)
            },
            placeholder = stringResource(R.string.search),
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = "Search",
                    tint = appColors.text,
                )
            },
        )
        // With Rtl text direction, Start resolves to the right edge.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.send_to),
            style =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    color = appColors.text,
                    fontFamily = vazirmatn,
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.Rtl,
                ),
        )
        // weight(1f) gives the content all the height left over, which keeps the button at the
        // bottom.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            content()
        }
        // The list's contents are never read here; only whether it is empty matters, and it
        // decides whether the button is enabled.
        CustomButton(
            text = stringResource(R.string.send),
            enabled = selectedUsers.isNotEmpty(),
            modifier = Modifier.fillMaxWidth(),
            onClick = onSendClick,
        )
    }
}
