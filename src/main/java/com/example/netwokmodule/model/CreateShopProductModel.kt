/*
 * Groups a shop product's texts, its SKU, video, description and attribute lists, and its
 * category. It extends ErrorResponse, so one object can carry either product data or error fields.
 */
package com.example.netwokmodule.model

import com.example.netwokmodule.baseServer.ErrorResponse
import com.example.netwokmodule.model.Output.Description
import com.example.netwokmodule.model.Output.Skus
import com.example.netwokmodule.model.Output.VideoResponse

class CreateShopProductModel : ErrorResponse() {
    var name:String = ""
    var sellerDescription:String = ""
    var skus: ArrayList<Skus> = arrayListOf()
    var videos: ArrayList<VideoResponse> = arrayListOf()
    var descriptions: ArrayList<Description> = arrayListOf()
    var attributes: ArrayList<ModelAttribute> = arrayListOf()
    /**
     * Defaults to a fresh empty ModelCategory, so it is never null.
     */
    var category: ModelCategory = ModelCategory()

}
