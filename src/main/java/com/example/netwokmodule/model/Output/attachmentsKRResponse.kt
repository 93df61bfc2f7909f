/*
 * Gson-mapped attachment entry with a title and a filePath, both empty by default.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class attachmentsKRResponse {
    @SerializedName("title")
    var title: String = ""

    @SerializedName("filePath")
    var filePath: String = ""
}
