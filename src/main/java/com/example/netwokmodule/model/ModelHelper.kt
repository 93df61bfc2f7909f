/*
 * Holds four nullable strings, each null until assigned; price is kept as text.
 */
package com.example.netwokmodule.model

class ModelHelper {
    var Name: String? = null
    var Date: String? = null
    var price: String? = null
    var Img: String? = null
}
