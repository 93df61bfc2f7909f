/*
 * Holds one comment parsed by Gson, with replies nested in children as the same type, so a thread
 * forms a tree. All constructor parameters have defaults, so Kotlin emits a no-argument
 * constructor, and keys missing from the JSON keep these defaults.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * isMyself has no SerializedName, so Gson matches it only by its field name. It stays false unless
 * the JSON carries that key or calling code sets it after parsing.
 */
data class CommentItemResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("children")
    var children: List<CommentItemResponse> = listOf(),
    @SerializedName("objectID")
    var objectID: String = "",
    @SerializedName("userID")
    var userID: String = "",
    @SerializedName("comment")
    var comment: String = "",
    @SerializedName("parent")
    var parent: String = "",
    @SerializedName("replyCount")
    var replyCount: Int = 0,
    @SerializedName("isVerified")
    var isVerified: Boolean = false,
    @SerializedName("isLike")
    var isLike: Boolean = false,
    @SerializedName("isBuyer")
    var isBuyer: Boolean = false,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("commentLikeCount")
    var commentLikeCount: Int? = null,
    @SerializedName("userInfo")
    var userInfo: UserInfo? = null,
    var isMyself  : Boolean = false

) : ErrorResponse()
