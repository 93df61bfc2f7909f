/*
 * Bundles an OkHttp request body and file name with an optional duration, cover part and waveform
 * for one upload.
 */
package `in`.obrilor.next.viewmodel

import okhttp3.MultipartBody
import okhttp3.RequestBody

data class PreparedUpload(val body: RequestBody,
                          val fileName: String,
                          val duration: String = "",
                          val cover: MultipartBody.Part? = null,
                          val waveForm: List<Int>? = null)
