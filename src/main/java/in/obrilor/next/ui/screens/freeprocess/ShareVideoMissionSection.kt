/*
 * Renders the share-video mission section of a lazy list by passing fixed section metadata to
 * MissionSection and showing the missions unchanged, in input order, through MissionItemsGrid,
 * keyed by mission id.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.SingleMissionResponse

import `in`.obrilor.next.R

internal class ShareVideoMissionSection(
    private val shareVideoItems: List<SingleMissionResponse>,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Each grid cell builds a ShareVideoMissionItem with this class's NavController and
        // invokes it with that cell's mission.
        MissionSection(
            type = 2,
            title = "بخش اشتراک گذاری",
            description = "هرچه ویدئوهای خود را با دوستان بیشتری به اشتراک بگذارید،امتیاز بیشتری دریافت می کنید.",
            icon = R.drawable.share_circle,
            content = {
                MissionItemsGrid(
                    items = shareVideoItems,
                    keyProvider = { it.id },
                    itemContent = { ShareVideoMissionItem(navController)(it) }
                )
            }
        )
    }
}
