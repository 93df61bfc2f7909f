/*
 * Holds a video id and its view count, which default to empty and zero.
 */
package com.example.netwokmodule.model

data class CashVideo(
    var idVideo: String = "",
    var countView: Int = 0
)
