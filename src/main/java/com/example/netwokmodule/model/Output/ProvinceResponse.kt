/*
 * Describes one province by id, name and slug. Each one defaults to the empty string when its key
 * is missing.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

class ProvinceResponse {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("name")
    var name: String = ""

    @SerializedName("slug")
    var slug: String = ""
}
