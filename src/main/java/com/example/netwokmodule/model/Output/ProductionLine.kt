/*
 * Holds an image string and a list of Line entries. Both stay null unless the JSON supplies them.
 */
package com.example.netwokmodule.model.Output

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ProductionLine{
    /**
     * These fields are declared val, yet Gson still sets them by reflection after the object is
     * built.
     */
    @SerializedName("img")
    val img: String?=null
    @SerializedName("lines")
    val lines: ArrayList<Line>? = null
}
