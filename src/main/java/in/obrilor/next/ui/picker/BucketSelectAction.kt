package `in`.obrilor.next.ui.picker

internal class BucketSelectAction(
    private val onBucketSelected: (String) -> Unit,
    private val bucket: String,
) : () -> Unit {
    override fun invoke() = onBucketSelected(bucket)
}
