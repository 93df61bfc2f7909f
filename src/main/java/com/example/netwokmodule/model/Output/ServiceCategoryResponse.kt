/*
 * A category with id, name and slug read from JSON. icon and isActive have no SerializedName, so
 * Gson matches them by property name.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

data class ServiceCategoryResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("slug")
    var slug: String = "",
    var icon: Int? = null,
    var isActive: Boolean = false
)
