/*
 * Describes one category node read from JSON; children and parent link nodes into a tree in both
 * directions.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class CategoryItemResponse {
    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var  name: String = ""


    @SerializedName("slug")
    var  slug: String = ""

    @SerializedName("description")
    var  description: String = ""

    @SerializedName("icon")
    var  icon: String = ""

    /**
     * Null, not an empty list, when the key is absent.
     */
    @SerializedName("children")
    var children: ArrayList<CategoryItemResponse>? = null

    @SerializedName("parent")
    var parent: CategoryItemResponse? = null
}
