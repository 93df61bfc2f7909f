/*
 * Lays out one user row in which the profile block takes the width left over by a fixed 110dp
 * action button, and the button's look switches on isFollowing. A tap on the row and a tap on the
 * button go to separate callbacks, so opening a profile and changing the follow state are kept
 * apart.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.ui.theme.LocalAppColors

/**
 * A user row (picture, username, name) with an action button; [isLoading] holds the id of the user whose
 * action is running. [onButtonClick] gets the state the action asks for (the opposite of [isFollowing]).
 */
@Composable
fun UserItemWithButton(
    userInfo: UserInfo,
    isFollowing: Boolean,
    buttonLabel: String,
    isLoading: String = "",
    onClick: () -> Unit,
    onButtonClick: (Boolean) -> Unit,
) {
    val colors = LocalAppColors.current
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the picture and two text lines the room left after the 110dp button and
        // the 12dp gap.
        ProfileWithNameAndDesc(
            modifier = Modifier.weight(1f),
            title = userInfo.username,
            desc = userInfo.fullName,
            profileImage = userInfo.profile,
            profileSize = DpSize(48.dp, 48.dp),
            space = 2.dp,
        )
        // The spinner shows only on this row: isLoading must be non-empty and equal userInfo.id,
        // so the default empty string spins no row and an empty id can never match. Followed users
        // get a transparent, outlined button with text colour, and others a filled blue one.
        // Example: with isFollowing true, a tap calls onButtonClick(false).
        CustomButton(
            modifier = Modifier.width(110.dp),
            text = buttonLabel,
            isLoading = isLoading.isNotEmpty() && isLoading == userInfo.id,
            backgroundColor = if (isFollowing) Color.Transparent else colors.blue,
            textColor = if (isFollowing) colors.text else colors.background,
            border = if (isFollowing) BorderStroke(0.5.dp, colors.stroke) else null,
            fontSize = 13.sp,
            onClick = { onButtonClick(!isFollowing) },
        )
    }
}
