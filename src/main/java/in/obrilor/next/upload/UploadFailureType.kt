/*
 * Sealed set of upload failures; video-creation failures also keep the uploaded video and cover
 * URLs.
 */
package `in`.obrilor.next.upload

sealed class UploadFailureType {
    data class CreateVideoFailed(
        val id: String,
        val videoUrl: String,
        val coverUrl: String
    ) : UploadFailureType()

    data class UploadFailed(
        val id: String
    ) : UploadFailureType()
}
