/*
 * Runs one upload job in a coroutine: it awaits prepare for the request parts, passes them with
 * the receiver and message type to the view model's uploadAndSend, then reports the resulting URL
 * and extra data or a failure. The key is always removed from uploadJobs at the end.
 */
package `in`.obrilor.next.viewmodel

import com.example.netwokmodule.model.MessageType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

// prepare() builds the upload; CancellationException is rethrown so cancellation propagates.
internal class MessageThreadViewModelRunUploadJobClosure(
    private val prepare: suspend () -> PreparedUpload,
    private val viewModel: MessageThreadViewModel,
    private val receiverId: String,
    private val messageType: MessageType,
    private val updateProgress: (Float) -> Unit,
    private val onSuccess: (String, String) -> Unit,
    private val onFailure: () -> Unit,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val upload = prepare()
            val downloadUrl = viewModel.uploadAndSend(
                upload.body,
                upload.cover,
                upload.waveForm,
                upload.duration,
                upload.fileName,
                receiverId,
                messageType,
                updateProgress
            )
            // A null result from uploadAndSend counts as a failure, the same as a thrown
            // exception.
            if (downloadUrl != null) onSuccess(downloadUrl.url, downloadUrl.extraData) else onFailure()
        }  catch (e: CancellationException) {
            throw e
        }catch (e: Exception) {
            onFailure()
        } finally {
            // This runs after success, failure and cancellation alike, so a cancelled job still
            // frees its key.
            viewModel.uploadJobs.remove(key)
        }
    }
}
