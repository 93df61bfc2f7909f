/*
 * Holds a video's id, cover, like count and a nullable name.
 */
package com.example.netwokmodule.model

class video_profile(
    var id: String,
    var cover: String,
    var like_count: Int
) {
    var name: String? = null

}
