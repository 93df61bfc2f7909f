/*
 * Category tree node filled by Gson from named fields. Children nest further categories, and the
 * class extends ErrorResponse and is Serializable.
 */
package com.example.netwokmodule.model

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ModelCategory(
	@SerializedName("id") var id: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("slug") var slug: String = "",
    @SerializedName("icon") var icon: String = "",
    var active: Boolean = false,
	@SerializedName("description") var description: String = "",
    @SerializedName("children") var children: List<ModelCategory> = emptyList()

) : ErrorResponse(), Serializable
