/*
 * Holds a list of shop products under the property shopProductsRo.
 */
package com.example.netwokmodule.model.Output

data class Gift(

    val shopProductsRo: ArrayList<ShopProductsResponse>

)
