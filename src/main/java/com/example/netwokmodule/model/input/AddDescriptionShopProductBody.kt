/*
 * Request body with shop product id, title, paragraph, image and video strings; Gson uses the
 * property names as JSON keys.
 */
package com.example.netwokmodule.model.input

class AddDescriptionShopProductBody {
    var shopProductID: String = ""
    var title: String = ""
    var paragraph: String = ""
    var image: String = ""
    var video: String = ""
}
