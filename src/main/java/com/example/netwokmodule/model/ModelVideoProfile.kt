/*
 * Holds a video's view count, id and cover image string, all nullable.
 */
package com.example.netwokmodule.model

class ModelVideoProfile {
    var CountView: Int? = null
    var IdVideo: String? = null
    var CoverImage: String? = null
}
