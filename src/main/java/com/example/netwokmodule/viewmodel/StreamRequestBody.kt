/*
 * A RequestBody that streams a file's bytes into OkHttp's sink, always labelled video/mp4 and
 * sized by the file's length.
 */
package com.example.netwokmodule.viewmodel

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

class StreamRequestBody(private val file: File) : RequestBody() {
    override fun contentType(): MediaType? = "video/mp4".toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        // use closes the file stream even if writing throws, and each call opens a new stream.
        file.inputStream().use { inputStream ->
            sink.writeAll(inputStream.source())
        }
    }
}
