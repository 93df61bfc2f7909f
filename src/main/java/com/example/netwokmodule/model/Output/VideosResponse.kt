/*
 * Gson-mapped page of video items with count and totalPage, both 1 when absent, plus inherited
 * ErrorResponse fields.
 */
package com.example.netwokmodule.model.Output

import com.example.netwokmodule.baseServer.ErrorResponse
import com.google.gson.annotations.SerializedName

data class VideosResponse(
    @SerializedName("videosRo") var videosRo: ArrayList<VideoItemResponse> = arrayListOf(),
    @SerializedName("count") var count: Int = 1,
    @SerializedName("totalPage") var totalPage: Int = 1
) : ErrorResponse()
