/*
 * Serializable Gson model of an image; url and id default to empty strings.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Image: Serializable {
    @SerializedName("url")
    var url="";
    var id="";
}
