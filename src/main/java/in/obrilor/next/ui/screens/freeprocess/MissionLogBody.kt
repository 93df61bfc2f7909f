/*
 * Renders the body of a mission log screen inside a caller's Box, showing one of three states from
 * observed Compose State values: an error with a retry button, a centered loading indicator, or a
 * scrolling list of logs under a header. The error flag is checked before the loading flag, so
 * while both are true only the error is shown. The retry button calls getLogByMission on the view
 * model, and anything that call changes reaches this screen only through the State objects passed
 * in.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.netwokmodule.model.Output.MissionLog

import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.components.CustomLoading
import `in`.obrilor.next.ui.model.roundedGroupedItemBorder
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.Vazirmatn
import `in`.obrilor.next.utils.Utils
import `in`.obrilor.next.viewmodel.freeprocess.MissionLogViewModel

/**
 * Holds State handles rather than plain values, so reading .value during composition subscribes
 * this UI to later changes.
 */
internal class MissionLogBody(
    private val paddingValues: PaddingValues,
    private val missionLogDelegate: State<List<MissionLog>>,
    private val colors: AppColors,
    private val utilsDelegate: Lazy<Utils>,
    private val isErrorDelegate: State<Boolean>,
    private val viewModel: MissionLogViewModel,
    private val isLoadingDelegate: State<Boolean>
) {
    @Composable
    operator fun invoke(p1: BoxScope) {
        with(p1) {
            if (isErrorDelegate.value) {
                // Error message with a retry button
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The message is right-to-left text set in the Vazirmatn font.
                    Text(
                        "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0647 \u0648\u062c\u0648\u062f \u0627\u0648\u0645\u062f\u0647!",
                        style = TextStyle(
                            color = colors.stroke,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = Vazirmatn,
                            textDirection = TextDirection.Rtl
                        )
                    )
                    // Retrying does not reset the error flag here, so the screen keeps showing
                    // this block until the error State changes.
                    CustomButton(
                        text = "تلاش مجدد",
                        onClick = { viewModel.getLogByMission() }
                    )
                }
            } else {
                if (isLoadingDelegate.value) {
                    CustomLoading(
                        modifier = Modifier.align(Alignment.Center)
                    )
                } else {
                    // The padding values are applied to the list only, so the error and loading
                    // content ignore them.
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth().padding(paddingValues),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The header is its own list item ahead of the logs, so the log indexes
                        // below still start at 0.
                        item { MissionLogListHeader(colors, missionLogDelegate)(this) }
                        // The list is read once, so the item count and each list[index] lookup use
                        // the same list.
                        val list = missionLogDelegate.value
                        // A null key gives position-based item identity, and the content type for
                        // each row is supplied by MissionLogContentTypeProvider built from the
                        // same list.
                        items(
                            count = list.size,
                            key = null,
                            contentType = MissionLogContentTypeProvider(list)
                        ) { index ->
                            val log = list[index]
                            // The outer 8.dp horizontal padding insets the bordered card from the
                            // screen edges, and the inner 8.dp pads the log inside the border; the
                            // border modifier is given each row's index and the total count.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp)
                                    .roundedGroupedItemBorder(
                                        index,
                                        missionLogDelegate.value.size,
                                        color = colors.background,
                                        borderColor = colors.stroke
                                    )
                                    .padding(8.dp)
                            ) {
                                // Reading utilsDelegate.value creates the Utils instance when the
                                // first row is composed, and later rows reuse it.
                                LogItem(log, utilsDelegate.value)
                            }
                        }
                    }
                }
            }
        }
    }
}
