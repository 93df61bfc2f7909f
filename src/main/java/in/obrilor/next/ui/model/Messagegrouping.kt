package `in`.obrilor.next.ui.model

import androidx.compose.ui.unit.dp
import com.example.netwokmodule.model.Output.MessageResponse
import `in`.obrilor.next.ui.model.enums.BubblePosition
import `in`.obrilor.next.utils.Utils
import `in`.obrilor.next.utils.toInstantOrNull

/**
 * Two messages group only when they share a sender and fall on the same day; an unparseable
 * timestamp on either side never groups.
 */
private fun MessageResponse.isSameGroup(other: MessageResponse, utils: Utils): Boolean {
    if (senderID != other.senderID) return false
    val createdAt = createdAt.toInstantOrNull() ?: return false
    val otherAt = other.createdAt.toInstantOrNull() ?: return false
    return utils.isSameDay(createdAt, otherAt)
}

/**
 * Computes visual grouping info for a single message in the chat list.
 *
 * @param current        The message being evaluated.
 * @param newerNeighbour The message sent after this one, if any.
 * @param olderNeighbour The message sent before this one, if any.
 * @param isMe           Whether [current] was sent by the current user.
 * @param isOldestMessage Whether [current] is the very first (oldest) message in the chat.
 */
fun computeMessageLayoutInfo(
    current: MessageResponse,
    newerNeighbour: MessageResponse?,
    olderNeighbour: MessageResponse?,
    isMe: Boolean,
    isOldestMessage: Boolean,
    utils: Utils = Utils()
): MessageLayoutInfo {
    // A missing neighbour counts as not grouped, so the first and last messages close their run.
    val groupedWithNewer = newerNeighbour?.let { current.isSameGroup(it, utils) } ?: false
    val groupedWithOlder = olderNeighbour?.let { current.isSameGroup(it, utils) } ?: false

    val bubblePosition = when {
        groupedWithNewer && groupedWithOlder -> BubblePosition.MIDDLE
        // Grouped only with the newer message means this is the oldest of its run, drawn at the
        // visual top.
        groupedWithNewer && !groupedWithOlder -> BubblePosition.VISUAL_TOP
        !groupedWithNewer && groupedWithOlder -> BubblePosition.VISUAL_BOTTOM
        else -> BubblePosition.ONLY
    }

    // Show sender info only for other users' messages at the visual bottom of a group or standing alone.
    val showSenderInfo = !isMe &&
        (bubblePosition == BubblePosition.VISUAL_BOTTOM || bubblePosition == BubblePosition.ONLY)

    // Show a day separator for the oldest message or whenever this message crosses a day
    // boundary compared to the older neighbour.
    val showDateSeparator = when {
        // The oldest message always gets a separator, even when its own timestamp can't be parsed.
        isOldestMessage -> true
        else -> {
            val thisDate = current.createdAt.toInstantOrNull()
            if (thisDate == null) {
                false
            } else {
                // A missing or unparseable older timestamp shows no separator, not a spurious one.
                val olderDate = olderNeighbour?.createdAt?.toInstantOrNull()
                olderDate != null && !utils.isSameDay(thisDate, olderDate)
            }
        }
    }

    // Extra gap only above the start of a run (VISUAL_TOP or ONLY), so bubbles inside a run stay
    // tight.
    val extraSpacing = if (
        bubblePosition == BubblePosition.VISUAL_TOP ||
        bubblePosition == BubblePosition.ONLY
    ) 6.dp else 0.dp

    return MessageLayoutInfo(
        bubblePosition = bubblePosition,
        showAvatar = showSenderInfo,
        showDateSeparator = showDateSeparator,
        extraTopPadding = extraSpacing
    )
}
