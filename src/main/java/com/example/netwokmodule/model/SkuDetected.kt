/*
 * Mutable holder for an image string and a price string, both starting null.
 */
package com.example.netwokmodule.model

class SkuDetected {

    var Img: String?= null
    var Price: String?= null

}
