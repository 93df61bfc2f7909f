/*
 * Draws one notification row. It wraps MessageItem in a border shaped by the row's place in the
 * whole list and ties its expanded state to the single expanded id kept in NotificationViewModel.
 */
package `in`.obrilor.next.ui.screens.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.example.netwokmodule.model.Output.SingleNotificationResponse
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.roundedGroupedItemBorder
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.viewmodel.NotificationViewModel

/** Renders a single notification row inside a grouped, bordered list. */
internal class NotificationListItem(
    private val viewModel: NotificationViewModel,
    private val colors: AppColors,
    private val allNotificationsState: State<List<KeyedItem<SingleNotificationResponse>>>
) {

    @Composable
    operator fun invoke(
        item: KeyedItem<SingleNotificationResponse>,
        itemIndex: Int,
    ) {
        // Only one id is compared against, so at most one row is drawn expanded at a time.
        val isExpanded = viewModel.expandedItemId == item.data.id
        val model = viewModel
        // The border gets this row's index and the size of the whole list, so its shape follows
        // the row's position in the full list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .roundedGroupedItemBorder(
                    index = itemIndex,
                    count = allNotificationsState.value.size,
                    color = colors.background,
                    borderColor = colors.stroke
                )
        ) {
            // A click passes this notification's id to toggleExpand on the view model.
            MessageItem(
                response = item.data,
                expanded = isExpanded,
                onClick = { model.toggleExpand(item.data.id) },
            )
        }
    }
}
