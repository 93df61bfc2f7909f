/*
 * Mutable holder linking an optional in-memory Bitmap to an id and a URL.
 */
package com.example.netwokmodule.model

import android.graphics.Bitmap

class imagesSku {
    var bitmap: Bitmap? = null
    var id:String=""
    var url:String=""
}
