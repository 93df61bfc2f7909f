/*
 * Plain class holding one non-null shopProductID that starts as an empty string.
 */
package com.example.netwokmodule.model.input

class CreateLikeShopProductBody {
    var shopProductID:String=""
}
