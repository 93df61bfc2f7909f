/*
 * Lists filteredBuckets in a LazyColumn, building a BucketItemContent row for each index and
 * handing every row the same selection and open-state holders.
 */
package `in`.obrilor.next.ui.picker

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import `in`.obrilor.next.ui.theme.AppColors

internal class BucketList(
    private val filteredBuckets: List<String>,
    private val colors: AppColors,
    private val selectedBucket: MutableState<String>,
    private val isBucketListOpen: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        LazyColumn {
            // With a null key, rows are tracked by position, and NullContentType gives every row a
            // null content type, so all rows share one reuse pool.
            items(
                count = filteredBuckets.size,
                key = null,
                contentType = IndexedContentTypeFunction(NullContentType, filteredBuckets),
                itemContent = { BucketItemContent(filteredBuckets, selectedBucket, isBucketListOpen, colors)(this, it) }
            )
        }
    }
}
