/*
 * Bundles the layout decisions for one message: bubble position, avatar visibility, date separator
 * and extra top spacing.
 */
package `in`.obrilor.next.ui.model

import androidx.compose.ui.unit.Dp
import `in`.obrilor.next.ui.model.enums.BubblePosition

data class MessageLayoutInfo(
    val bubblePosition: BubblePosition,
    val showAvatar: Boolean,
    val showDateSeparator: Boolean,
    val extraTopPadding: Dp
)
