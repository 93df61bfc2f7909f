/*
 * Renders one entry of a lazy list of bucket names and turns a tap on it into a callback carrying
 * that name. Invoke is called per index with the row's list item scope and reads the captured
 * items, selection and palette.
 */
package `in`.obrilor.next.ui.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

// One bucket row: the selected bucket is drawn bold and blue.
class BucketRow(
    private val items: List<Any?>,
    private val onBucketSelected: (String) -> Unit,
    private val selectedBucket: String,
    private val colors: AppColors,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the item at this index is not a String, and an index outside items
        // throws.
        val bucket = items[index] as String
        // remember keyed on the callback and bucket keeps one BucketSelectAction across
        // recompositions until either changes.
        Column(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(onBucketSelected, bucket) { BucketSelectAction(onBucketSelected, bucket) })
        ) {
            // Selection uses string equality: with selectedBucket "Camera", a "Camera" row gets
            // weight 600 and colors.blue, and any other row gets 400 and colors.text. Repeated
            // names in items would all be highlighted.
            Text(
                text = bucket,
                modifier = Modifier.padding(16.dp),
                style = TextStyle(
                    fontFamily = vazirmatn,
                    fontSize = 16.sp,
                    fontWeight = if (selectedBucket == bucket) FontWeight(600) else FontWeight(400),
                    color = if (selectedBucket == bucket) colors.blue else colors.text,
                ),
            )
            // Draws a thin half-transparent light gray line under each row's text.
            HorizontalDivider(
                thickness = 0.5f.dp,
                color = colors.lightGray.copy(alpha = 0.5f),
            )
        }
    }
}
