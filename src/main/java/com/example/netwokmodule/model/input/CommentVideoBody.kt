/*
 * Data class of three nullable strings, all null unless they are passed in or set.
 */
package com.example.netwokmodule.model.input

data class CommentVideoBody(
    var objectID:String?=null,
    var comment:String?=null,
    var parent:String?=null
)
