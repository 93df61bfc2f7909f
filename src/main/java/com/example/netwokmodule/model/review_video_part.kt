/*
 * Holds one review for display, with the avatar turned into a full URL when it is built.
 */
package com.example.netwokmodule.model

class review_video_part(content: String, count_like_review:Int, username:String, id:String, avatar:String,is_liked:Boolean) {

    companion object {

        var BASE_URL = "https://cdn.media.example/"
    }
    var username:String=username
    var count_like_review:Int=count_like_review
    var content:String=content
    var isIs_liked:Boolean=is_liked
    var id:String=id
    /**
     * BASE_URL is read only here, so changing it later leaves existing objects unchanged.
     */
    var avatar:String= BASE_URL+avatar
}
