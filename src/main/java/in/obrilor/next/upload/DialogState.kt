/*
 * Lists the states of the upload dialog; Uploading and Retry carry the callbacks the dialog calls
 * to cancel, retry or dismiss.
 */
package `in`.obrilor.next.upload

// States shown by the upload dialog
sealed class DialogState {
    /**
     * The fields are var with default texts, so a Processing instance can be changed in place.
     */
    data class Processing(
        var message: String = "در حال پردازش",
        var subtitle: String = "ویدیو در حال ثبت است..."
    ) : DialogState()
    data class Uploading(
        val progress: Int?,
        val totalBytes: Long,
        val uploadStartTime: Long,
        val onCancel: () -> Unit
    ) : DialogState()
    data class Retry(
        val failureType: UploadFailureType?,
        val onRetry: () -> Unit,
        val onDismiss: () -> Unit
    ) : DialogState()
}
