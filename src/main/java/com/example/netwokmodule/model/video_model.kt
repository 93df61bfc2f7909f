/*
 * Holds one video's display state: media, author, product and like data come from the constructor,
 * while share and repost counts are drawn at random.
 */
package com.example.netwokmodule.model

import java.util.Random

class video_model(
    var seenCount: Int,
    var urlVideo: String,
    var videoId: String,
    var cover: String,
    var description: String,
    var like_count: Int,
    var review_count: Int,
    var isLike: Boolean,
    var username: String,
    var profileiconee: String,
    var userID: String,
    var isFollow: Boolean,
    var tags: ArrayList<String>,
    var TagPoint: Boolean,
    var Hasproduct: Boolean?,
    var IdProduct: String?,
    var NameProduct: String?,
    var imageProduct: String?,
    var animationFinger: Boolean,
    var showAttach: Boolean,
    var idFreeShop: String,
    var coin: Int
) {

    var share_count: Int
    var count_repost: Int
    init {
        // share and repost counts are random values from 40 to 299
        val rand = Random()
        // nextInt(260) returns 0 to 259, and adding 40 shifts that range; each new instance draws
        // fresh values.
        share_count=rand.nextInt(300 - 40) + 40
        count_repost=rand.nextInt(300 - 40) + 40
    }

    fun setIs_like(is_like: Boolean) {
        this.isLike = is_like
    }

    /**
     * setLike and setDislike move like_count by one and leave isLike unchanged, so callers set
     * that separately with setIs_like.
     */
    fun setLike() {
        like_count += 1
    }

    fun setDislike() {
        like_count -= 1
    }

}
