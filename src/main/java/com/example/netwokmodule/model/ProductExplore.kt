/*
 * Holds a type string and nullable VideoItem and ProductItem references; nothing here links type
 * to which one is set.
 */
package com.example.netwokmodule.model

class ProductExplore {
    var type: String? = null
    var videoItem: VideoItem? = null
    var productItem: ProductItem? = null
}
