/*
 * Describes one mission entry with its icon resource, texts, optional video and detail list; by
 * default it is active with no video and no details.
 */
package `in`.obrilor.next.ui.model.dataClasses

import androidx.annotation.DrawableRes
import com.example.netwokmodule.model.Output.VideoItemResponse

data class Mission(
    @DrawableRes val icon: Int,
    val title: String,
    val desc: String,
    val video: VideoItemResponse? = null, // Optional video data
    val buttonText: String,
    val isActive: Boolean = true,
    val missionDetail: List<MissionDetail> = emptyList()
)
