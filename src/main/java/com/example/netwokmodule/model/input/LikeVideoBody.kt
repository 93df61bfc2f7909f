/*
 * Carries the ID of a video to like, a non-null string that defaults to empty.
 */
package com.example.netwokmodule.model.input

class LikeVideoBody
{
    var videoID: String = ""
}
