/*
 * Wraps an OkHttp request body so that sending it reports percent progress. The delegate's bytes
 * first go into an in-memory buffer, then are copied to the network sink in 8 KB chunks, each
 * flushed before the percentage is computed.
 */
package com.example.netwokmodule.model

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink

class ProgressRequestBody(
    private val delegate: RequestBody,
    private val onProgress: (Int) -> Unit
) : RequestBody() {

    companion object {
        private const val CHUNK_SIZE = 8192L // 8KB
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val totalBytes = contentLength()
        var bytesWritten = 0L
        var lastReportedProgress = -1

        val buffer = Buffer()

        // The whole delegate body is held in memory before any byte reaches the sink.
        delegate.writeTo(buffer) // نویسی در buffer موقت

        while (!buffer.exhausted()) {
            val bytesToRead = minOf(CHUNK_SIZE, buffer.size)
            sink.write(buffer, bytesToRead)
            sink.flush()
            bytesWritten += bytesToRead

            // With unknown (-1) or zero length, no progress is reported. Example: a 20,000-byte
            // body reports 40, 81, then 100, each value only once.
            if (totalBytes > 0) {
                // محاسبه درصد
                val progress = ((bytesWritten * 100) / totalBytes).toInt().coerceIn(0, 100)

                // ارسال مقدار 0 تا 100
                if (progress != lastReportedProgress) {
                    lastReportedProgress = progress
                    onProgress(progress)
                }
            }
        }
    }
}
