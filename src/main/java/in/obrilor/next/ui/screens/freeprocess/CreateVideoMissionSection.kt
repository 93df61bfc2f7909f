/*
 * Renders the video-creation block of the missions list. Invoking the class draws a MissionSection
 * with a fixed type, title, description and icon. Inside it, a grid holds one
 * CreateVideoMissionCard for each mission in createVideoItems. Tapping a card's create action
 * opens the MissionLog screen with that mission's title and id.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.SingleMissionResponse

import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.viewmodel.freeprocess.MissionViewModel

internal class CreateVideoMissionSection(
    private val createVideoItems: List<SingleMissionResponse>,
    private val viewModel: MissionViewModel,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        MissionSection(
            type = 1,
            title = "بخش ساخت",
            description = "هر روز فقط 2 بار قابلیت ساخت ویدئو وجود دارد.",
            icon = R.drawable.video_circle
        ) {
            // Grid items are keyed by mission id, and each card formats its numbers with the view
            // model's util.formatCompact.
            MissionItemsGrid(
                items = createVideoItems,
                keyProvider = { it.id },
            ) { missionItem ->
                CreateVideoMissionCard(
                    itemData = missionItem,
                    formatCompact = viewModel.util::formatCompact,
                    onImageCreateClick = {
                        navController.navigate(
                            NavScreens.MissionLog.paramsWithArgs(missionItem.title, missionItem.id)
                        )
                    }
                )
            }
        }
    }
}
