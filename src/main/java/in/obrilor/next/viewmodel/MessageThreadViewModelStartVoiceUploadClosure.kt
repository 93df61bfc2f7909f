/*
 * Wraps a recorded audio file as an audio/mp4 request body and keeps the file's own name.
 */
package `in`.obrilor.next.viewmodel

import `in`.obrilor.next.ui.model.dataClasses.RecordedAudio
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

internal class MessageThreadViewModelStartVoiceUploadClosure(private val rec: RecordedAudio) : suspend () -> PreparedUpload {
    override suspend fun invoke(): PreparedUpload {
        val body = rec.file.asRequestBody("audio/mp4".toMediaTypeOrNull())
        // The duration is sent as text, so 4500 ms becomes "4500".
        return PreparedUpload(body, rec.file.name, rec.durationMs.toString(), waveForm = rec.waveform)
    }
}
