/*
 * Success callback for Volley JSON responses; implementations may throw JSONException while
 * reading fields.
 */
package com.example.netwokmodule.Interface

import org.json.JSONException
import org.json.JSONObject

interface RequestListener {
    @Throws(JSONException::class)
    fun onVolleyResponse(response: JSONObject)
}
