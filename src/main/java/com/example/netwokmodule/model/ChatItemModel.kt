/*
 * Holds one chat entry: an integer type, message text and a bitmap image.
 */
package com.example.netwokmodule.model

import android.graphics.Bitmap

class ChatItemModel {
    var typeChat: Int = 0
    var massage: String = ""
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var image: Bitmap
}
