/*
 * Data class of five non-null strings, each defaulting to an empty string, with equality comparing
 * all five.
 */
package com.example.netwokmodule.model.input

data class CreateReportBody(
    var videoID:String="",
    var userID:String="",
    var text:String="",
    var commentID:String="",
    var shopID:String=""
)
