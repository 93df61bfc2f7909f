/*
 * Holds a bucket name and a selection callback, and passing that name to the callback on invoke.
 */
package `in`.obrilor.next.ui.picker

import androidx.compose.runtime.MutableState

internal class BucketSelectAction(
    private val onBucketSelected: (String) -> Unit,
    private val bucket: String,
) : () -> Unit {
    /**
     * Builds a callback that stores the chosen name and then closes the bucket list.
     */
    constructor(
        bucket: String,
        selectedBucket: MutableState<String>,
        isBucketListOpen: MutableState<Boolean>
    ) : this({
        selectedBucket.value = it
        isBucketListOpen.value = false
    }, bucket)

    override fun invoke() = onBucketSelected(bucket)
}
