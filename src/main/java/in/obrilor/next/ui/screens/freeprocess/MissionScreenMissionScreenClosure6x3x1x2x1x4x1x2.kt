package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.SingleMissionResponse

import `in`.obrilor.next.navigation.NavScreens

internal class MissionScreenMissionScreenClosure6x3x1x2x1x4x1x2(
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
