/*
 * Provides the building blocks of the missions screen: a bordered section frame with a numbered
 * title and icon, and a two-column grid for mission cards. It also provides the icon-label-value
 * items and the divider of the points summary, plus three card variants. All variants go through
 * the private MissionCard and differ only in image, in how the reward value becomes text and in
 * what sits below. That can be a create button, a share button or a click on the whole card. Text
 * is right-to-left in the vazirmatn font throughout.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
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
import com.example.netwokmodule.model.Output.SingleMissionResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/** One of the three mission groups: icon, title and description above its cards. */
@Composable
fun MissionSection(type: Int, title: String, description: String, @DrawableRes icon: Int, content: @Composable () -> Unit) {
    val colors = LocalAppColors.current
    Column(
        Modifier.fillMaxWidth().border(0.5.dp, colors.stroke, RoundedCornerShape(10.dp)).padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // spacedBy with Alignment.End packs the text and icon toward the end. The weighted text
        // column takes the rest of the width and aligns its lines to the end as well.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                // The title is numbered with the section type: type 2 and title T give "2. T".
                Text("$type. $title", style = TextStyle(color = colors.text, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn, textDirection = TextDirection.Rtl))
                Text(description, style = TextStyle(color = colors.textGray, fontSize = 11.sp, fontFamily = vazirmatn, textAlign = TextAlign.End, textDirection = TextDirection.Rtl))
            }
            Image(painterResource(icon), null, Modifier.size(40.dp))
        }
        // Section content follows the header inside the same border and 8 dp spacing.
        content()
    }
}

/** Mission cards two by two. */
@Composable
fun <T> MissionItemsGrid(items: List<T>, keyProvider: (T) -> Any, itemContent: @Composable (T) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // chunked(2) splits five items into rows of 2, 2 and 1.
        items.chunked(2).forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // key ties each card's composition state to its item, so inserts or removals do
                // not hand one card's state to another. Each card gets an equal weighted share of
                // the row.
                row.forEach { item -> key(keyProvider(item)) { Box(Modifier.weight(1f)) { itemContent(item) } } }
                // A lone last card keeps half the width because the spacer takes the other
                // weighted half.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
}

/** Icon, label and value in the points summary. */
@Composable
fun InfoItem(@DrawableRes icon: Int, title: String, value: String, modifier: Modifier = Modifier, suffix: String? = null) {
    val colors = LocalAppColors.current
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Icon(painterResource(icon), null, Modifier.size(24.dp), tint = colors.ruby)
        Text(title, style = TextStyle(color = colors.textGray, fontSize = 10.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl))
        // The suffix is appended after a space: value 120 and suffix X show "120 X". With no
        // suffix the value shows alone.
        Text(
            if (suffix == null) value else "$value $suffix",
            style = TextStyle(color = colors.text, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
        )
    }
}

@Composable
fun VerticalInfoDivider() {
    // Draws a thin stroke-coloured divider between summary items, inset 4 dp top and bottom.
    VerticalDivider(Modifier.padding(vertical = 4.dp), thickness = 0.5.dp, color = LocalAppColors.current.stroke)
}

/** Title, description and reward of a mission, with an optional action below. */
@Composable
private fun MissionCard(
    item: SingleMissionResponse,
    @DrawableRes image: Int,
    reward: String,
    modifier: Modifier = Modifier,
    action: (@Composable () -> Unit)? = null,
) {
    val colors = LocalAppColors.current
    // The caller's modifier comes first in the chain, so a clickable passed in covers the whole
    // card, including its padding.
    Column(
        modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).border(0.5.dp, colors.stroke, RoundedCornerShape(8.dp)).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Image(painterResource(image), null, Modifier.size(48.dp))
        Text(item.title, style = TextStyle(color = colors.text, fontSize = 12.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn, textAlign = TextAlign.Center, textDirection = TextDirection.Rtl))
        // The description row is left out when empty, so the card gets shorter rather than showing
        // a blank line.
        if (item.description.isNotEmpty()) {
            Text(item.description, style = TextStyle(color = colors.textGray, fontSize = 10.sp, fontFamily = vazirmatn, textAlign = TextAlign.Center, textDirection = TextDirection.Rtl))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The reward text gets a plus sign and is followed by a coin image.
            Text("+$reward", style = TextStyle(color = colors.greenMedium, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn))
            Image(painterResource(R.drawable.s_coin), null, Modifier.size(16.dp))
        }
        // The action is optional; cards without one, such as the interaction card, end at the
        // reward row.
        action?.invoke()
    }
}

@Composable
fun CreateVideoMissionCard(itemData: SingleMissionResponse, formatCompact: (String) -> String, onImageCreateClick: () -> Unit) {
    // The reward is the raw value as a string passed through formatCompact, and the button calls
    // onImageCreateClick.
    MissionCard(itemData, R.drawable.video_mission, formatCompact(itemData.value.toString())) {
        CustomButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.create_video), fontSize = 12.sp, onClick = onImageCreateClick)
    }
}

@Composable
fun ShareVideoMissionCard(itemData: SingleMissionResponse, onShareVideo: () -> Unit) {
    // Unlike the other cards, the reward here is the value converted to an integer and shown
    // without a formatter.
    MissionCard(itemData, R.drawable.share_mission, itemData.value.toInt().toString()) {
        CustomButton(
            modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.share_fa_button), fontSize = 12.sp,
            backgroundColor = LocalAppColors.current.ruby, textColor = Color.White, onClick = onShareVideo
        )
    }
}

@Composable
fun InteractionMissionCard(item: SingleMissionResponse, formatHits: (String) -> String, onClick: () -> Unit) {
    // There is no action button: the clickable modifier makes the whole card the tap target.
    MissionCard(item, R.drawable.nfc_mission, formatHits(item.value.toString()), Modifier.clickable(onClick = onClick))
}
