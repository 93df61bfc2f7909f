package `in`.obrilor.next.ui.screens.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomTextField
import `in`.obrilor.next.ui.model.enums.MoreEnum
import `in`.obrilor.next.ui.model.enums.TooltipPosition
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

private val MoreEnum.label: String
    get() = when (this) {
        MoreEnum.DISLIKE -> "علاقه‌ای ندارم"
        MoreEnum.SPAM -> "هرزنامه"
        MoreEnum.FALSE_INFO -> "اطلاعات نادرست"
        MoreEnum.INAPPROPRIATE -> "محتوای نامناسب"
        MoreEnum.OTHER_CASES -> "سایر موارد"
    }

/**
 * Report sheet of a video, comment, user, shop or product: a reason is picked (its label is the
 * report's message), or "other cases" asks for the message.
 */
@Composable
fun MoreSheet(onReport: (MoreEnum, String) -> Unit, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    val isOther = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    val style = TextStyle(
        color = colors.text, fontSize = 14.sp, fontWeight = FontWeight(500),
        fontFamily = vazirmatn, textDirection = TextDirection.Rtl
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.End
    ) {
        Text(text = "گزارش", style = style.copy(fontWeight = FontWeight(700)))
        if (isOther.value) {
            CustomTextField(
                label = MoreEnum.OTHER_CASES.label,
                value = message.value,
                placeholder = stringResource(R.string.description),
                singleLine = false,
                onValueChange = { message.value = it })
            CustomButton(
                modifier = Modifier.fillMaxWidth(),
                text = "ثبت",
                enabled = message.value.isNotBlank(),
                onClick = { onReport(MoreEnum.OTHER_CASES, message.value) })
        } else {
            MoreEnum.entries.forEach { option ->
                Text(
                    text = option.label,
                    style = style,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            if (option == MoreEnum.OTHER_CASES) isOther.value = true
                            else onReport(option, option.label)
                        }
                        .padding(vertical = 8.dp)
                )
            }
        }
        Text(
            text = stringResource(R.string.dialog_cancel),
            style = style.copy(color = colors.textGray),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onDismiss)
                .padding(vertical = 8.dp)
        )
    }
}

/** Tooltip of the floating circle, placed on the [position] side of it. */
@Composable
fun TooltipBubble(text: String, position: TooltipPosition, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    val shape = when (position) {
        TooltipPosition.Above -> RoundedCornerShape(8.dp, 8.dp, 8.dp, 0.dp)
        TooltipPosition.Below -> RoundedCornerShape(0.dp, 8.dp, 8.dp, 8.dp)
        TooltipPosition.Left -> RoundedCornerShape(8.dp, 0.dp, 8.dp, 8.dp)
        TooltipPosition.Right -> RoundedCornerShape(0.dp, 8.dp, 8.dp, 8.dp)
    }
    Text(
        text = text,
        modifier = modifier
            .background(colors.background.copy(alpha = 0.9f), shape)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        style = TextStyle(
            color = colors.text, fontSize = 12.sp, fontWeight = FontWeight(500),
            fontFamily = vazirmatn, textDirection = TextDirection.Rtl
        )
    )
}

/** A ring that fills once every [durationMillis] while not [paused] (watching earns points). */
@Composable
fun ProgressRing(modifier: Modifier, strokeWidth: Dp, durationMillis: Int, paused: Boolean) {
    val colors = LocalAppColors.current
    val progress = remember { Animatable(0f) }
    LaunchedEffect(paused) {
        while (!paused) {
            val remaining = ((1f - progress.value) * durationMillis).toInt()
            progress.animateTo(1f, tween(remaining, easing = LinearEasing))
            progress.snapTo(0f)
        }
    }
    Canvas(modifier = modifier.padding(strokeWidth / 2)) {
        drawArc(
            color = colors.red,
            startAngle = -90f,
            sweepAngle = 360f * progress.value,
            useCenter = false,
            style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        )
    }
}
