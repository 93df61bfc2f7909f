/*
 * Carries the categoriesRo list of ServiceCategoryResponse entries, empty by default, with
 * ErrorResponse's status fields.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

class ShopProductCategoryLevelFourResponse : ErrorResponse() {
    @SerializedName("categoriesRo")
    var categoriesRo: ArrayList<ServiceCategoryResponse> = arrayListOf()
}
