/*
 * Draws the header item of the mission log list from the current list held in a State. An empty
 * list shows only a single message text. Otherwise a row shows a title and, depending on the first
 * log's objectType, an extra small note. Reading missionLog.value inside invoke makes Compose
 * recompose the header whenever the list changes.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.netwokmodule.model.Output.MissionLog
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

internal class MissionLogListHeader(
    private val colors: AppColors,
    private val missionLog: State<List<MissionLog>>
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // This check runs first, so the missionLog.value[0] lookup below is only reached when the
        // list has at least one element.
        if (missionLog.value.isEmpty()) {
            Text(
                text = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a\u06cc \u062c\u0647\u062a \u0646\u0645\u0627\u06cc\u0634 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f!",
                style = TextStyle(
                    color = colors.stroke,
                    fontWeight = FontWeight(500),
                    fontFamily = vazirmatn,
                    textDirection = TextDirection.Rtl,
                    fontSize = 12.sp
                )
            )
        } else {
            // spacedBy with Alignment.End packs the texts against the row's end with 4.dp gaps
            // between them, so in a left-to-right layout both texts sit at the right edge.
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    4.dp,
                    alignment = Alignment.End
                ),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp)
            ) {
                // Only the first log decides this. For example, a list whose first entry has
                // objectType "CREATE_VIDEO" hides the only_i_can_see note even if later entries
                // have other types.
                if (missionLog.value[0].objectType != "CREATE_VIDEO") {
                    Text(
                        text = stringResource(R.string.only_i_can_see),
                        style = TextStyle(
                            color = colors.text,
                            fontWeight = FontWeight(400),
                            fontSize = 10.sp,
                            fontFamily = vazirmatn
                        )
                    )
                }
                // The title is declared last, so the row places it after the optional note, on the
                // end side.
                Text(
                    text = "\u0644\u06cc\u0633\u062a \u0641\u0639\u0627\u0644\u06cc\u062a \u0647\u0627",
                    style = TextStyle(
                        color = colors.text,
                        fontWeight = FontWeight(500),
                        fontFamily = vazirmatn,
                        fontSize = 14.sp
                    ),
                )
            }
        }
    }
}
