/*
 * Wraps ShareVideoMissionCard for one mission so that its share action opens the SelectVideo
 * screen, passing the local clip value and true as route arguments.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.SingleMissionResponse

import `in`.obrilor.next.navigation.NavScreens

internal class ShareVideoMissionItem(
    private val navController: NavController
) {
    @Composable
    operator fun invoke(itemData: SingleMissionResponse) {
        ShareVideoMissionCard(
            itemData = itemData,
            onShareVideo = {
                val clip = ""
                navController.navigate(NavScreens.SelectVideo.paramsWithArgs(clip, true))
            }
        )
    }
}
