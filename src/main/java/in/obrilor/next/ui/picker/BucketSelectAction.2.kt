package `in`.obrilor.next.ui.picker

import androidx.compose.runtime.MutableState

internal class BucketSelectAction(
    private val bucket: String,
    private val selectedBucket: MutableState<String>,
    private val isBucketListOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedBucket.value = bucket
        isBucketListOpen.value = false
    }
}
