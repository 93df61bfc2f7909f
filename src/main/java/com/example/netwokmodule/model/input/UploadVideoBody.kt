/*
 * Request body for a video upload: nullable string fields, plus a tags list that starts empty.
 */
package com.example.netwokmodule.model.input

class UploadVideoBody {
    var url: String? = null
    var cover: String? = null
    var shopProductID: String? = null
    var type: String? = null
    var caption: String? = null
    var tags: ArrayList<String> = arrayListOf()
    var version: String? = null
}
