/*
 * Pairs an upload url with an extra data string as a data class.
 */
package `in`.obrilor.next.viewmodel

internal data class UploadOutcome(
    @Suppress("unused") val url: String,
    @Suppress("unused") val extraData: String
)
