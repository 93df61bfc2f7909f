/*
 * Draws a horizontal row of three equal-width info items separated by vertical dividers: the point
 * balance, a daily video count and a withdrawable coin amount. Both amounts are read from a
 * PointResponse state, so the row recomposes whenever that state changes. The coin figure is
 * formatted through the view model's util helper.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.netwokmodule.model.Output.PointResponse
import com.cytevik.cytevik.utils.DataClass
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.model.toSafeIntOrZero
import `in`.obrilor.next.viewmodel.freeprocess.MissionViewModel

/**
 * Takes the PointResponse as a State rather than a plain value, so a new balance is picked up by
 * recomposition without rebuilding this object.
 */
internal class MissionPointsSummary(
    private val viewModel: MissionViewModel,
    private val myPoints: State<PointResponse>
) {

    @Composable
    operator fun invoke(p1: ColumnScope) {

        // IntrinsicSize.Min sets the row's height to the tallest item's minimum intrinsic height,
        // which gives the dividers between items a fixed height to fill.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The balance is first reduced to an Int, with zero as the fallback, then rendered as
            // a string with digit separators, so a balance that can't be parsed shows as 0.
            InfoItem(
                icon = R.drawable.wallet,
                title = "امتیاز فعلی من",
                value = DataClass().seperatorPrice(myPoints.value.balance.toSafeIntOrZero().toString()),
                suffix = "امتیاز",
                modifier = Modifier.weight(1f)
            )
            VerticalInfoDivider()

            // This value is a fixed literal and does not come from myPoints or the view model.
            InfoItem(
                icon = R.drawable.video,
                title = "ویدیو امروز",
                value = "1 / 2",
                modifier = Modifier.weight(1f)
            )
            VerticalInfoDivider()

            // Unlike the balance, the coin value goes through formatCompact with no conversion to
            // Int, so its display format is set by that helper.
            InfoItem(
                icon = R.drawable.coins,
                title = "قابل برداشت",
                value = viewModel.util.formatCompact(myPoints.value.coin),
                suffix = "سکه",
                modifier = Modifier.weight(1f)
            )

        }
    }
}
