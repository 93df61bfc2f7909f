/*
 * Builds the body of a share sheet for a profile, video, product or shop link. The body has a
 * search field, a list area the caller fills, a footer, and a send button. ShareSheet builds the
 * link from type and text. While selectedUsers is empty, the footer shows SMS, system-chooser and
 * copy-link actions. Once any user is selected, the footer becomes a message field whose text goes
 * to onSendClick. ShareUserItem is a selectable avatar tile whose scale, border, badge and label
 * follow isSelected, and ShareItem draws one share action and reports its id.
 */
package `in`.obrilor.next.ui.components

import android.content.Intent
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.model.dataClasses.ShareApp
import `in`.obrilor.next.ui.model.enums.ShareType
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.utils.Utils

/**
 * The caller owns the search text and the selection: searchQuery is only displayed, edits leave
 * through onSearchChange, and selectedUsers picks the footer and enables Send. Only the optional
 * message is kept here.
 */
@Composable
fun ShareSheet(
    text: String,
    selectedUsers: List<String>,
    searchQuery: String = "",
    type: ShareType = ShareType.VIDEO,
    onSearchChange: (String) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    onSendClick: (String) -> Unit,
) {
    val appColors = LocalAppColors.current
    val context = LocalContext.current
    val utils = remember { Utils() }
    // Holds the message typed for selected users across recompositions. Nothing here clears it
    // after sending, and it is passed on even when empty.
    var state by remember { mutableStateOf("") }
    val link = "https://obrilor.in/" + when (type) {
        ShareType.PROFILE -> "u"
        ShareType.VIDEO -> "videos"
        ShareType.PRODUCT -> "products"
        ShareType.SHOP -> "shop"
    } + "/" + text
    // The ids 0, 1 and 2 are what the footer's when dispatches on; an id without a branch there
    // does nothing when tapped.
    val apps = listOf(
        ShareApp(0, stringResource(R.string.message), R.drawable.ic_sms),
        ShareApp(1, stringResource(R.string.share), R.drawable.ic_share_to),
        ShareApp(2, stringResource(R.string.copy_link), R.drawable.ic_copy),
    )
    // Caps the sheet at 80% of the height it is offered, so the weighted list area below has a
    // bounded space to fill.
    Column(
        Modifier
            .fillMaxHeight(0.8f)
            .padding(vertical = 12.dp)
    ) {
        CustomTextField(
            value = searchQuery,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            placeholder = stringResource(R.string.search),
            leadingIcon = {
                Icon(
                    painterResource(R.drawable.ic_search),
                    "Search",
                    tint = appColors.text
                )
            },
            onValueChange = { onSearchChange(it) })

        // weight(1f) gives the caller's content whatever height the search field, divider, footer
        // and button leave over, so those stay on screen however long the list is.
        Column(
            Modifier
                .weight(1f)
                .padding(horizontal = 12.dp)
        ) { content() }
        Divider(color = appColors.stroke, thickness = 0.5.dp)
        // Direct share actions apply only while nobody is selected; picking users swaps them for
        // the message field.
        if (selectedUsers.isEmpty()) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                apps.forEach { ShareItem(it) { id ->
                    when(id) {
                        0 -> {
                            utils.shareToSMS(context,link)
                        }
                        // Sends the link as plain text through the system chooser, so the user
                        // picks the target app each time.
                        1 -> {
                            val intent = Intent()
                                .apply {
                                    action = Intent.ACTION_SEND
                                    putExtra(Intent.EXTRA_TEXT, link)
                                    this.type = "text/plain"
                                }
                            context.startActivity(Intent.createChooser(intent, "Share via"))
                        }
                        2 -> {
                            // The toast confirms the copy, since copying gives no other visible
                            // feedback.
                            utils.copyToClipboard(context,link)
                            Toast.makeText(context,context.getString(R.string.copied),Toast.LENGTH_SHORT).show()
                        }
                    }
                } }
            }
        } else {
            CustomTextField(
                value = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                placeholder = stringResource(R.string.share_message_place_holder),
                onValueChange = { state = it },
            )
        }
        // Send stays disabled until at least one user is selected, and it hands over the current
        // message, which may be empty.
        CustomButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            text = stringResource(R.string.send),
            enabled = selectedUsers.isNotEmpty()
        ){ onSendClick(state) }
    }
}

/**
 * A null user gives the image no model and shows an empty name. The click is forwarded unchanged,
 * and the caller decides what selection means.
 */
@Composable
fun ShareUserItem(user: UserInfo?, isSelected: Boolean, onClick: () -> Unit) {
    val color = LocalAppColors.current
    // Scales to 1.05 when selected. Applied through graphicsLayer, the scale changes only drawing,
    // not measured size, so neighbouring tiles do not shift.
    val scale by animateFloatAsState(if (isSelected) 1.05f else 1f, label = "scale")
    val borderColor by animateColorAsState(
        if (isSelected) color.actionBlue else Color.Transparent,
        label = "color"
    )

    // clip comes before clickable so the ripple stays inside the rounded corners. padding comes
    // after, so the 8dp margin is also part of the touch target.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale
            )
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(8.dp)
    ) {
        Box(contentAlignment = Alignment.BottomEnd) {
            // The border is 2dp only while selected, and its colour fades between transparent and
            // actionBlue, so the ring appears smoothly.
            AsyncImage(
                model = user?.profile,
                contentDescription = "User",
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(64.dp)
                    .clip(CircleShape)
                    .border(
                        width = if (isSelected) 2.dp else 0.dp,
                        color = borderColor,
                        shape = CircleShape
                    )
            )

            // Sits in the Box's bottom-end corner, overlapping the avatar, and scales and fades in
            // or out as selection changes.
            androidx.compose.animation.AnimatedVisibility(
                visible = isSelected,
                enter = scaleIn() + fadeIn(),
                exit = scaleOut() + fadeOut()
            ) {
                // The background-coloured circle behind the icon keeps the check readable over any
                // profile photo.
                Icon(
                    Icons.Filled.CheckCircle,
                    contentDescription = null,
                    tint = color.actionBlue,
                    modifier = Modifier
                        .size(20.dp)
                        .background(color.background, CircleShape)
                        .padding(1.dp)
                )
            }
        }

        // One line with an ellipsis keeps long usernames from widening the tile. The bold blue
        // style mirrors the selection.
        Text(
            text = user?.username ?: "",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = vazirmatn,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                color = if (isSelected) color.actionBlue else color.text
            )
        )
    }
}

/**
 * The whole column, icon and label, is the touch target, and it reports only item.id, leaving the
 * action to the caller.
 */
@Composable
private fun ShareItem(item: ShareApp, onShare: (Int) -> Unit) {
    val color = LocalAppColors.current
    Column(
        Modifier
            .clip(RoundedCornerShape(14.dp))
            .background(Color.Transparent)
            .clickable { onShare(item.id) }
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 60dp circle with 13dp padding on each side leaves 60 − 26 = 34dp, exactly the image
        // size below, so the icon fills the inner area.
        Box(
            Modifier
                .size(60.dp)
                .clip(CircleShape)
                .border(0.5.dp, color.stroke, CircleShape)
                .padding(13.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painterResource(item.icon),
                "Image",
                Modifier.size(34.dp),
                contentScale = ContentScale.FillBounds
            )
        }
        Text(
            item.label,
            style = TextStyle(
                fontFamily = vazirmatn,
                fontWeight = FontWeight(400),
                fontSize = 12.sp,
                color = color.text
            )
        )
    }
}
