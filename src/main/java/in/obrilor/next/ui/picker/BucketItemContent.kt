/*
 * Draws one row of a bucket list: it reads the bucket name at the given index, shows it as
 * clickable text above a thin divider, and styles it by comparing it with selectedBucket. A click
 * runs a BucketSelectAction built from the same selectedBucket and isBucketListOpen states the
 * caller holds, so the selection and the list's open state change through shared state.
 */
package `in`.obrilor.next.ui.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

class BucketItemContent(
    private val items: List<*>,
    private val selectedBucket: MutableState<String>,
    private val isBucketListOpen: MutableState<Boolean>,
    private val colors: AppColors
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The items list is untyped, so this cast throws if the element is not a String, and the
        // index must be in range.
        val bucket = items[index] as String
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(bucket) {
                    // Keyed on bucket, the same action object is kept across recompositions while
                    // this row's bucket name stays the same.
                    BucketSelectAction(bucket, selectedBucket, isBucketListOpen)
                }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading selectedBucket.value here makes the row recompose when the selection
            // changes; with selection "Camera", the "Camera" row is blue at weight 600 and other
            // rows use the text color at weight 400.
            Text(
                text = bucket,
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    color = if (selectedBucket.value == bucket) colors.blue else colors.text,
                    fontSize = 16.sp,
                    fontWeight = if (selectedBucket.value == bucket) FontWeight(600) else FontWeight(400),
                    fontFamily = vazirmatn
                )
            )
            HorizontalDivider(
                thickness = 0.5.dp,
                color = colors.lightGray.copy(alpha = 0.5f)
            )
        }
    }
}
