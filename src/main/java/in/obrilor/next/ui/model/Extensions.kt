/*
 * Compose modifiers for bordered, grouped and swipeable rows, plus parsing helpers for content
 * URIs and strings. The grouped border picks a shape from the item's position in its group and
 * paints over the top edge it shares with the item above. The swipe modifier feeds horizontal drag
 * deltas into a SwipeRevealState and resets it when the gesture ends.
 */
package `in`.obrilor.next.ui.model

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import `in`.obrilor.next.ui.components.SwipeRevealState
import kotlin.math.roundToInt

fun Modifier.dashedBorder(
    color: Color,
    strokeWidth: Dp,
    dashWidth: Dp,
    gapWidth: Dp,
    cornerRadius: Dp
) = drawBehind {
    val stroke = Stroke(
        width = strokeWidth.toPx(),
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(dashWidth.toPx(), gapWidth.toPx()), 0f
        )
    )
    drawRoundRect(
        color = color,
        cornerRadius = CornerRadius(cornerRadius.toPx()),
        style = stroke
    )
}

@Composable
fun Modifier.roundedGroupedItemBorder(
    index: Int,
    count: Int,
    cornerRadius: Dp = 6.dp,
    color: Color,
    borderColor: Color
): Modifier {
    // Only the outer corners of a group are rounded. With count 3, index 1 is square and index 2
    // rounds its bottom corners, while a single item rounds all four.
    val shape = remember(index, count, cornerRadius) {
        when {
            count == 1 -> RoundedCornerShape(cornerRadius)
            index == 0 -> RoundedCornerShape(cornerRadius, cornerRadius, 0.dp, 0.dp)
            index == count - 1 -> RoundedCornerShape(0.dp, 0.dp, cornerRadius, cornerRadius)
            else -> RoundedCornerShape(0.dp)
        }
    }

    val drawBorder: DrawScope.() -> Unit = remember(shape, borderColor, index, color) {
        {
            val strokePx = 0.5.dp.toPx()
            val outline = shape.createOutline(size, layoutDirection, this)
            drawOutline(outline, color = borderColor, style = Stroke(strokePx))

            // Covers the top border shared with the previous item in the group
            if (index != 0) {
                // The line is drawn in the fill color, slightly wider than the stroke and inset by
                // strokePx at both ends. This hides the shared top edge without erasing the side
                // borders.
                drawLine(
                    color = color,
                    start = Offset(strokePx, 0f),
                    end = Offset(size.width - strokePx, 0f),
                    strokeWidth = strokePx * 1.2f
                )
            }
        }
    }

    // The clip comes before drawBehind, so the half of the stroke lying outside the shape is cut
    // off.
    return this
        .background(color, shape)
        .clip(shape)
        .drawBehind(drawBorder)
}

/**
 * Because the key is Unit, the gesture handler is not restarted when a different state is passed,
 * so it keeps the first one. The offset lasts only while dragging, and ending or cancelling the
 * drag snaps it back to zero.
 */
fun Modifier.swipeToRevealTimestamp(state: SwipeRevealState): Modifier = pointerInput(Unit) {
    val tracker = VelocityTracker()
    detectHorizontalDragGestures(
        onDragStart = { tracker.resetTracking() },
        onDragEnd   = { state.reset() },
        onDragCancel = { state.reset() },
        onHorizontalDrag = { change, dragAmount ->
            tracker.addPosition(change.uptimeMillis, change.position)
            state.onDrag(dragAmount)
        }
    )
}

// Tries the provider's size column first, then falls back to the asset descriptor length
fun Uri.fileSizeOrNull(context: Context): Long? {
    // runCatching swallows query failures. The inner return exits the whole function, and only a
    // positive size counts, so a size of zero falls through to the fallback.
    runCatching {
        context.contentResolver.query(this, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            val idx = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (idx != -1 && cursor.moveToFirst()) {
                val size = cursor.getLong(idx)
                if (size > 0) return size
            }
        }
    }

    runCatching {
        // A negative length means the length is unknown and is skipped, but zero is accepted here.
        // If neither source yields a size, the function returns null.
        context.contentResolver.openAssetFileDescriptor(this, "r")?.use { afd ->
            afd.length.takeIf { it >= 0 }?.let { return it }
        }
    }

    return null
}

private val EMOJI_REGEX = Regex(
    "^[\\p{So}\\p{Sk}\\p{Mn}" +
            "\\uFE0F\\u200D\\u20E3" +
            "\\uD83C\\uD83D\\uD83E" +
            "\\u2600-\\u27BF" +
            "\\uE000-\\uF8FF]+\$"
)


/**
 * Surrounding whitespace is trimmed first, so an empty or blank string fails the one-or-more match
 * and gives false.
 */
fun String.isEmojiOnly(): Boolean {
    return this.trim().matches(EMOJI_REGEX)
}


fun String.toSafeIntOrZero(): Int {
    val d = this.toDoubleOrNull()
    // NaN is filtered because roundToInt throws on it. For example, "2.5" gives 3, "abc" gives 0,
    // and very large finite values clamp to the Int bounds.
    return if (d == null || d.isInfinite() || d.isNaN()) 0 else d.roundToInt()
}
