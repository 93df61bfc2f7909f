/*
 * Renders the interaction-mission section of a lazy list: invoking the class passes fixed section
 * metadata to MissionSection, whose content lays the missions out with MissionItemsGrid, keyed by
 * mission id. The reordered list is cached with remember, so the copy and swap rerun only when the
 * input list changes. Each card formats hit counts through the view model's util, and a click
 * navigates to the mission log route with that mission's title and id.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.SingleMissionResponse

import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.viewmodel.freeprocess.MissionViewModel

internal class InteractionMissionSection(
    private val interactionVideoItems: List<SingleMissionResponse>,
    private val viewModel: MissionViewModel,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        MissionSection(
            type = 3,
            title = "بخش تعامل",
            description = "تعامل با کیفیت شما پاداش می گیرد. \n(حداکثر امتیاز دریافتی: 30% از ارزش جایزه)",
            icon = R.drawable.interaction_circle,
            content = {
                val styledInteractionVideos = remember(interactionVideoItems) {
                    // Copying with toMutableList leaves the caller's list untouched, and the size
                    // check skips the swap for lists of two or fewer items, so index 2 is read
                    // only when it exists.
                    interactionVideoItems.toMutableList().apply {
                        // Swap the second and third items
                        if (size > 2) {
                            val temp = this[1]
                            this[1] = this[2]
                            this[2] = temp
                        }
                    }
                }
                MissionItemsGrid(
                    items = styledInteractionVideos,
                    keyProvider = { it.id },
                    itemContent = { itemData ->
                        val util = viewModel.util
                        val formatter = remember<(String) -> String>(util) { util::formatCompact }
                        InteractionMissionCard(
                            item = itemData,
                            formatHits = formatter,
                            onClick = { navController.navigate(NavScreens.MissionLog.paramsWithArgs(itemData.title, itemData.id))
                            }
                        )
                    }
                )
            }
        )
    }
}
