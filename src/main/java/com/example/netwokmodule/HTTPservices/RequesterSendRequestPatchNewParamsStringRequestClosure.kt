/*
 * Builds a Volley PATCH request whose JSON body is handled by JsonObjectRequest, while getHeaders
 * adds a User-agent carrying the app version and, when authentication is set, a bearer token read
 * under the "token" key of the requester's shared preferences. getHeaders writes these entries
 * into the caller's paramsHeader map and returns that same map. getParams returns it too, so both
 * share one mutable map, and once getHeaders has run the header keys also appear among the params.
 */
package com.example.netwokmodule.HTTPservices

import android.content.pm.PackageManager

import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest

import org.json.JSONObject

class RequesterSendRequestPatchNewParamsStringRequestClosure(jsonRequest: JSONObject?, private val requester: requester, private val paramsHeader: MutableMap<String, String>, private val authentication: Boolean, url: String, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) : JsonObjectRequest(
    Request.Method.PATCH, url, jsonRequest, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getHeaders(): Map<String, String> {

        /** get app version  */
        var versionName = ""
        try {
            versionName = requester.context.packageManager
                .getPackageInfo(requester.context.packageName, 0).versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        paramsHeader["User-agent"] = java.lang.String.format("ANDROID-APP-%s", versionName)
        if (authentication) {
            paramsHeader["Authorization"] = "Bearer " + requester.sharedPreferences.getString("token", "")
        }
        return paramsHeader
    }

    @Throws(AuthFailureError::class)
    override fun getParams(): Map<String, String> {
        return paramsHeader
    }
}
