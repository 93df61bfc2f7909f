/*
 * Data class pairing objectID and comment, both non-null and defaulting to empty strings.
 */
package com.example.netwokmodule.model.input

data class CreateCommentShopProductBody(
    var objectID:String="",
    var comment:String=""
)
