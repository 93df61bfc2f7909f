package `in`.obrilor.next.viewmodel

private data class UploadOutcome(
    @Suppress("unused") val url: String,
    @Suppress("unused") val extraData: String
)
