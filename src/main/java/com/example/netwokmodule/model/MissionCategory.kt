/*
 * Lists video-related mission kinds. Gson serializes each one under its own constant name.
 */
package com.example.netwokmodule.model

import com.google.gson.annotations.SerializedName

enum class MissionCategory {
    @SerializedName("CREATE_VIDEO")
    CREATE_VIDEO,

    @SerializedName("SHARE_VIDEO")
    SHARE_VIDEO,

    @SerializedName("INTERACTION_VIDEO")
    INTERACTION_VIDEO

}
