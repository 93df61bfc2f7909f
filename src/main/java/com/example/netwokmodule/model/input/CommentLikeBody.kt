/*
 * Data class wrapping one nullable commentID, which stays null unless it is passed in or set.
 */
package com.example.netwokmodule.model.input

data class CommentLikeBody(
    var commentID:String?=null
)
