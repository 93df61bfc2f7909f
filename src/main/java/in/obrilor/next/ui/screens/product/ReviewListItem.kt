/*
 * Draws one review card inside a grouped list. The full list is kept only for its size, so the
 * border helper can shape each card by its position. The inner ReviewItem gets vertical padding,
 * and its more button reports the comment's id to onMoreClick.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.netwokmodule.model.Output.CommentItemResponse
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.roundedGroupedItemBorder
import `in`.obrilor.next.ui.theme.AppColors

internal class ReviewListItem(
    private val comments: List<KeyedItem<CommentItemResponse>>,
    private val colors: AppColors,
    private val onMoreClick: (String) -> Unit
) {

    @Composable
    operator fun invoke(
        item: KeyedItem<CommentItemResponse>,
        index: Int
    ) {
        val itemModel = item.data
        val modifier = Modifier.fillMaxWidth()
        // The helper receives both the item's index and the list size. The index must therefore be
        // the item's position in this same comments list, or the border is computed for the wrong
        // place.
        val roundedModifier = modifier.roundedGroupedItemBorder(
            index,
            comments.size,
            color = colors.background,
            borderColor = colors.stroke
        )

        Box(modifier = roundedModifier) {
            val innerModifier = Modifier.padding(vertical = 12.dp)
            ReviewItem(
                modifier = innerModifier,
                comment = itemModel,
                onMoreClick = { onMoreClick(itemModel.id) }
            )
        }
    }
}
