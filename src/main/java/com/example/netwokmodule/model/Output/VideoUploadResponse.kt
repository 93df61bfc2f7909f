/*
 * Holds an upload reply's optional message; null when absent, not ErrorResponse-based.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class VideoUploadResponse {
    @SerializedName("message")
    var message: String? = null
}
