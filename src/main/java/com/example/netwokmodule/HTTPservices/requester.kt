/*
 * Sends HTTP requests to one backend through a single Volley queue, prefixing each relative path
 * with BASE_URL and handing results back through RequestListener and ErrorRequestHandler. Each
 * public method builds a request for one HTTP verb and enqueues it without blocking, so results
 * arrive later through Volley's callbacks. The StringRequest-based methods override getHeaders to
 * send an ANDROID-APP user agent and, on request, a bearer token from the AuthToken preferences.
 * Success callbacks parse the body as JSON, except for certain paths that receive a fixed object
 * instead. Error callbacks clear the stored session when the server says the token is invalid,
 * then report the error.
 */
package com.example.netwokmodule.HTTPservices

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import android.widget.Toast

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.example.netwokmodule.Interface.ErrorRequestHandler
import com.example.netwokmodule.Interface.RequestListener
import com.example.netwokmodule.utils.DataClassNetwork

import org.json.JSONException
import org.json.JSONObject

class requester (context: Context) {

    /**
     * BASE_URL SERVER
     */
    companion object {

        /**
         * Read once from a JVM system property, with a built-in default when it is absent. Every
         * method concatenates it directly with a relative path, so it is expected to end with a
         * slash and paths are expected not to start with one. It is a var, so reassigning it
         * changes the target for all later requests.
         */
        var BASE_URL = System.getProperty("obrilor.api.url", "https://api.service.example/v1/")

    }


    /**
     * Opened once in init and read by every getHeaders override, so the token is taken at the
     * moment Volley sends the request, not when the method was called.
     */
    var sharedPreferences: SharedPreferences

    /**
     * One queue per requester instance; every method adds to it, and Volley runs requests off the
     * main thread and delivers callbacks back on it.
     */
    var requestQueue: RequestQueue
    var context: Context
    var stringStringHashMap: HashMap<String, String>? = null

    init {
        this.context = context
        // The same "AuthToken" file is reopened by name in the error listeners when they read or
        // clear the token, so both paths see the same stored values.
        sharedPreferences = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
        requestQueue = Volley.newRequestQueue(this.context)
    }

    /**
     * SEND REQUEST SERVER BY TYPE GET METHOD
     *
     * @param RequestUrl
     * @param Authentication
     * @param requestListener
     * @param errorRequestHandler
     */
    fun sendRequestGET(
        RequestUrl: String,
        Authentication: Boolean,
        requestListener: RequestListener,
        errorRequestHandler: ErrorRequestHandler,
        showErr: Boolean

    ) {
        // Plain concatenation, so a query string in RequestUrl passes through unchanged.
        val url: String = BASE_URL + RequestUrl
        // Anonymous subclass so getHeaders can be overridden per request; the listeners below
        // close over RequestUrl and showErr.
        val stringRequest = object : StringRequest(
            Method.GET, url,
            Response.Listener { response: String ->
                try {
                    Log.d("responseRequest", "onResponse: $response")

                    // A body that is not valid JSON throws JSONException, which is caught and
                    // printed, so the listener is then never called for that response.
                    requestListener.onVolleyResponse(JSONObject(response))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },

            Response.ErrorListener { e: VolleyError ->
                if (e.networkResponse != null) {
                    // networkResponse is null for timeouts and connection failures, so the session
                    // check below only runs when the server actually answered.
                    val body: String = String(e.networkResponse.data, Charsets.UTF_8)
                    val token: String? = context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE).getString("token", "")
                    // The check runs only when a token is stored; with no token (empty default), a
                    // "not logged in" body leaves preferences untouched.
                    if (token?.length!! > 0){
                        // Matches on message text in the body, not on status code, so these
                        // phrases must stay in sync with the server's wording.
                        if (body.contains("You are not logged in.") || body.contains("Your token is not valid.")
                        ) {
                            // Clearing both the AuthToken and Circle files and then calling
                            // removeAllDataUser logs the user out locally; apply() writes
                            // asynchronously.
                            context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                                .edit().clear().apply()
                            context.getSharedPreferences("Circle", Context.MODE_PRIVATE)?.edit()
                                ?.clear()?.apply()
                            DataClassNetwork().removeAllDataUser(context)
                        }
                    }

                }


                try {
                    // Comment-list requests always report their errors; any other GET reports only
                    // when showErr is true. Exceptions thrown by the handler are swallowed by the
                    // empty catch, so they cannot reach Volley.
                    if (RequestUrl.contains("video/comment/by-video/")) {
                        errorRequestHandler.onVolleyError(e)
                    } else if (showErr) {
                        errorRequestHandler.onVolleyError(e)
                    }

                } catch (ex: Exception) {
                }
                Log.e("ERRORRequest", "error => $e")


            }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                // Stays empty if the package lookup fails, giving a user agent of just
                // "ANDROID-APP-".
                var versionName = ""
                try {
                    val pInfo: PackageInfo = context.packageManager.getPackageInfo(
                        context.packageName, 0
                    )
                    versionName = pInfo.versionName!!
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                val params = HashMap<String, String>()
                params["User-agent"] = "ANDROID-APP-$versionName"
                // Defaults to an empty string, so an authenticated call with no stored token sends
                // "Bearer " with nothing after it.
                val token = sharedPreferences.getString("token", "")

                if (Authentication) {
                    params["Authorization"] = "Bearer $token"
                }
                return params
            }
        }

        // Comment lists get a shorter timeout than other GETs. With Volley's default retry count
        // and backoff multiplier, the 5000 ms attempt is retried with the timeout grown by its own
        // length, to 10000 ms.
        if (RequestUrl.contains("video/comment/by-video/")) {
            val socketTimeout = 5000
            val retryPolicy: RetryPolicy = DefaultRetryPolicy(
                socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            stringRequest.retryPolicy = retryPolicy
        } else {
            // All other GETs allow 20000 ms before the first retry.
            val socketTimeout = 20000
            val retryPolicy: RetryPolicy = DefaultRetryPolicy(
                socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )

            stringRequest.retryPolicy = retryPolicy
        }
        requestQueue.add(stringRequest)
    }

    /**
     * SEND REQUEST SERVER BY TYPE PATCH METHOD
     *
     * @param url
     * @param Authentication
     * @param params
     * @param requestListener
     * @param errorRequestHandler
     */

    fun SendPATCHRequest(
        url: String, Authentication: Boolean,
        params: HashMap<String, String>?,
        requestListener: RequestListener,
        errorRequestHandler: ErrorRequestHandler,
        showErr: Boolean

    ) {

        // PATCH sends params form-encoded through getParams; headers and the error flow mirror the
        // GET method.
        val requestUrl: String = BASE_URL + url
        val stringRequest: StringRequest = object : StringRequest(
            Method.PATCH, requestUrl,
            Response.Listener { response: String ->
                try {
                    Log.d("responseRequest", "onResponse: $response")

                    // The response body is only logged; the listener always receives an empty
                    // object, so callers cannot read data from a PATCH reply here.
                    requestListener.onVolleyResponse(JSONObject("{}"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { e: VolleyError ->
                if (e.networkResponse != null) {
                    val body: String = String(e.networkResponse.data, Charsets.UTF_8)
                    val token: String? =
                        context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            .getString("token", "")
                    if (token?.length!! > 0) {
                        if (body.contains("You are not logged in.") || body.contains("Your token is not valid.")) {
                            context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE).edit()
                                .clear().apply()
                            context?.getSharedPreferences("Circle", Context.MODE_PRIVATE)?.edit()
                                ?.clear()?.apply()
                            DataClassNetwork().removeAllDataUser(context)
                        }
                    }
                }

                // Cart paths always report errors; other paths report only when showErr is true,
                // and any exception from the handler is swallowed.
                if (url.contains("basket-carts/") || showErr) {
                    try {
                        errorRequestHandler.onVolleyError(e)
                    } catch (ex: Exception) {
                    }
                }

            }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                var versionName = ""
                try {
                    val pInfo: PackageInfo = context.packageManager.getPackageInfo(
                        context.packageName, 0
                    )
                    versionName = pInfo.versionName!!
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                val headers = HashMap<String, String>()
                headers["User-agent"] = "ANDROID-APP-$versionName"

                if (Authentication) {
                    headers.put(
                        "Authorization",
                        "Bearer " + sharedPreferences.getString("token", "")
                    )
                }
                return headers
            }

            // Volley encodes this map as the form body; a null or empty map produces no body.
            override fun getParams(): Map<String, String>? {

                return params
            }
        }
        requestQueue.add(stringRequest)
    }

    /**
     * SEND REQUEST SERVER BY TYPE POST METHOD
     *
     * @param url
     * @param Authentication
     * @param params
     * @param requestListener
     * @param errorRequestHandler
     */
    fun SendRequestPost(
        url: String, Authentication: Boolean,
        params: HashMap<String, String>?,
        requestListener: RequestListener,
        errorRequestHandler: ErrorRequestHandler, showErr: Boolean?

    ) {

        // Unlike GET, no retry policy is set, so Volley's default policy applies to POST, PUT,
        // PATCH and DELETE.
        val requestUrl: String = BASE_URL + url

        val stringRequest: StringRequest = object : StringRequest(
            Method.POST, requestUrl,
            Response.Listener { response: String ->
                try {

                    // For these paths the body is ignored and an empty object is delivered, so the
                    // reply does not have to be JSON and no JSONException can occur.
                    if (url.endsWith("auth/send_otp")) {
                        requestListener.onVolleyResponse(JSONObject("{}"))
                        return@Listener
                    }
                    if (url.endsWith("point/exchange-coin")) {
                        requestListener.onVolleyResponse(JSONObject("{}"))
                        return@Listener
                    }

                    // endsWith, not contains, so only URLs whose last segment is exactly "videos"
                    // take this branch; a trailing slash or query would fall through to parsing.
                    if (url.endsWith("videos")) {

                        requestListener.onVolleyResponse(JSONObject("{}"))
                        return@Listener
                    }
                    // Behaves the same as the general case below; the early return only skips
                    // nothing.
                    if (url.contains("auth/android-version")) {
                        requestListener.onVolleyResponse(JSONObject(response))
                        return@Listener

                    }

                    requestListener.onVolleyResponse(JSONObject(response))


                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { e: VolleyError ->
                if (e.networkResponse != null) {
                    val body: String = String(e.networkResponse.data, Charsets.UTF_8)
                    val token: String? =
                        context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            .getString("token", "")
                    // Same session check as in GET: only with a stored token and a matching body.
                    if (token?.length!! > 0) {

                        if (body.contains("You are not logged in.") || body.contains("Your token is not valid.")) {
                            context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE).edit()
                                .clear().apply()
                            context?.getSharedPreferences("Circle", Context.MODE_PRIVATE)?.edit()
                                ?.clear()?.apply()
                            DataClassNetwork().removeAllDataUser(context)
                        }


                    }
                }


                try {
                    // statusCode is read through ?. so a missing network response simply fails the
                    // comparison. The two toast messages are shown for a 404 on OTP sending and a
                    // 401 on login.
                    if (url.endsWith("auth/send_otp") && e.networkResponse?.statusCode == 404) {

                        Toast.makeText(context, "کاربر یافت نشد", Toast.LENGTH_SHORT).show()

                    }
                    if (url.endsWith("auth/login") && e.networkResponse?.statusCode == 401) {

                        Toast.makeText(context, "کد وارد شده اشتباه است", Toast.LENGTH_SHORT).show()


                    }
                    // POST reports every error to the handler regardless of showErr, after any
                    // toast.
                    errorRequestHandler.onVolleyError(e)

                } catch (ex: Exception) {


                }

                Log.i("Svszdvzv", "A")
            }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                var versionName = ""
                try {
                    val pInfo: PackageInfo = context.packageManager.getPackageInfo(
                        context.packageName, 0
                    )
                    versionName = pInfo.versionName!!
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                val params = HashMap<String, String>()
                params["User-agent"] = "ANDROID-APP-$versionName"

                // The header is added only when Authentication is true; the token is read at send
                // time, as in the other methods.
                if (Authentication) {
                    params.put(
                        "Authorization",
                        "Bearer " + sharedPreferences.getString("token", "")
                    )
                }
                return params
            }

            // Returns the caller's map; edits to that map before Volley builds the body are
            // reflected in what is sent.
            override fun getParams(): Map<String, String>? {

                return params
            }
        }
        requestQueue.add(stringRequest)
    }

    /**
     * BUILD REQUEST SERVER FOR SEND NEW PARAMS
     * USE SEND DATA TO SERVER
     *
     * @param url
     * @param authentication
     * @param params
     * @param requestListener
     * @param errorRequestHandler
     */

    fun SendRequestPostNewParams(
        url: String, authentication: Boolean,
        params: JSONObject,
        requestListener: RequestListener,
        errorRequestHandler: ErrorRequestHandler, showErr: Boolean?

    ) {
        // Passed empty into the request class below, which fills or uses it for headers together
        // with the authentication flag.
        val header = HashMap<String, String>()

        val requestUrl: String = BASE_URL + url
        val listener = Response.Listener { response: JSONObject ->
            try {

                Log.d("responseRequest", "onResponse: $response")
                // JsonObjectRequest has already parsed the reply, so the JSONException catch can
                // only come from building the fixed objects in these branches.
                if (url.endsWith("auth/send_otp")) {

                    requestListener.onVolleyResponse(JSONObject("{}"))
                    return@Listener
                }
                // The version-check path always delivers a fixed object with Active set to true,
                // whatever the server returned.
                if (url.contains("auth/android-version")) {
                    requestListener.onVolleyResponse(JSONObject("{Active  : true}"))
                    return@Listener

                } else if (url.contains("point/withdraw-to-wallet")) {

                    // Withdraw requests deliver an empty object on success.
                    requestListener.onVolleyResponse(JSONObject("{}"))
                    return@Listener

                }
                requestListener.onVolleyResponse(response)


            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // A failed withdraw request is also reported as success with an empty object, so it skips
        // the session check and never calls errorRequestHandler; all other paths follow the shared
        // error flow.
        val errorListener = Response.ErrorListener { e: VolleyError ->
            if (url.contains("point/withdraw-to-wallet")) {
                requestListener.onVolleyResponse(JSONObject("{}"))

            } else {
                if (e.networkResponse != null) {
                    val body: String = String(e.networkResponse.data, Charsets.UTF_8)
                    val token: String? =
                        context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            .getString("token", "")
                    if (token?.length!! > 0) {

                        if (body.contains("You are not logged in.") || body.contains(
                                "Your token is not valid."
                            )
                        ) {
                            context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                                .edit().clear().apply()
                            context?.getSharedPreferences("Circle", Context.MODE_PRIVATE)?.edit()
                                ?.clear()?.apply()
                            DataClassNetwork().removeAllDataUser(context)
                        }


                    }
                }


                try {
                    if (url.endsWith("auth/send_otp") && e.networkResponse?.statusCode == 404) {

                        Toast.makeText(context, "کاربر یافت نشد", Toast.LENGTH_SHORT).show()

                    }
                    if (url.endsWith("auth/login") && e.networkResponse?.statusCode == 401) {

                        Toast.makeText(context, "کد وارد شده اشتباه است", Toast.LENGTH_SHORT)
                            .show()


                    }
                    errorRequestHandler.onVolleyError(e)

                } catch (ex: Exception) {


                }

                Log.i("Svszdvzv", "A")
            }
        }
        // Builds the JSON POST from the body object, this requester, the auth flag, the header
        // map, the URL and both listeners.
        val jsonObjectRequest: JsonObjectRequest = RequesterSendRequestPostNewParamsStringRequestClosure(
            params, this, authentication, header, requestUrl, listener, errorListener
        )


        requestQueue.add(jsonObjectRequest)

    }


    /**
     * BUILD REQUEST SERVER FOR SEND NEW PARAMS
     * USE SEND DATA TO SERVER
     *
     * @param url
     * @param authentication
     * @param params
     * @param requestListener
     * @param errorRequestHandler
     */

    fun SendRequestPatchNewParams(
        url: String, authentication: Boolean,
        params: JSONObject,
        requestListener: RequestListener,
        errorRequestHandler: ErrorRequestHandler, showErr: Boolean?

    ) {
        val header = HashMap<String, String>()

        // Same flow as the JSON POST, but without the withdraw branch in either listener.
        val requestUrl: String = BASE_URL + url
        val listener = Response.Listener { response: JSONObject ->
            try {

                Log.d("responseRequest", "onResponse: $response")
                if (url.endsWith("auth/send_otp")) {

                    requestListener.onVolleyResponse(JSONObject("{}"))
                    return@Listener
                }
                // As in the POST variant, the version-check path receives a fixed object with
                // Active true.
                if (url.contains("auth/android-version")) {
                    requestListener.onVolleyResponse(JSONObject("{Active  : true}"))
                    return@Listener

                }
                requestListener.onVolleyResponse(response)


            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Unlike the JSON POST, every error here goes through the session check and then to the
        // handler.
        val errorListener = Response.ErrorListener { e: VolleyError ->
            if (e.networkResponse != null) {
                val body: String = String(e.networkResponse.data, Charsets.UTF_8)
                val token: String? =
                    context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                        .getString("token", "")
                if (token?.length!! > 0) {


                    if (body.contains("You are not logged in.") || body.contains("Your token is not valid.")
                    ) {
                        context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE).edit()
                            .clear().apply()
                        context?.getSharedPreferences("Circle", Context.MODE_PRIVATE)?.edit()
                            ?.clear()?.apply()
                        DataClassNetwork().removeAllDataUser(context)
                    }


                }
            }


            try {
                if (url.endsWith("auth/send_otp") && e.networkResponse?.statusCode == 404) {

                    Toast.makeText(context, "کاربر یافت نشد", Toast.LENGTH_SHORT).show()

                }
                if (url.endsWith("auth/login") && e.networkResponse?.statusCode == 401) {

                    Toast.makeText(context, "کد وارد شده اشتباه است", Toast.LENGTH_SHORT)
                        .show()


                }
                errorRequestHandler.onVolleyError(e)

            } catch (ex: Exception) {


            }

            Log.i("Svszdvzv", "A")
        }
        // Argument order differs from the JSON POST: header comes before authentication here, so
        // match each constructor when editing either call.
        val jsonObjectRequest: JsonObjectRequest = RequesterSendRequestPatchNewParamsStringRequestClosure(
            params, this, header, authentication, requestUrl, listener, errorListener
        )


        requestQueue.add(jsonObjectRequest)

    }

    /**
     * SEND REQUEST SERVER BY TYPE PUT METHOD
     *
     * @param url
     * @param Authentication
     * @param params
     * @param requestListener
     * @param errorRequestHandler
     */

    fun SendRequestPut(
        url: String, Authentication: Boolean,
        params: HashMap<String, String>?,
        requestListener: RequestListener,
        errorRequestHandler: ErrorRequestHandler, showErr: Boolean?


    ) {

        // Form-encoded PUT; showErr is accepted but all errors reach the handler.
        val requestUrl: String = BASE_URL + url
        val stringRequest: StringRequest = object : StringRequest(
            Method.PUT, requestUrl,
            Response.Listener { response: String ->
                try {
                    Log.d("responseRequest", "onResponse: $response")
                    if (url.endsWith("auth/send_otp")) {
                        requestListener.onVolleyResponse(JSONObject("{}"))
                        return@Listener

                    }
                    // Fixed reply with Active true; every other path, send_otp aside, is parsed
                    // from the body and skipped if it is not valid JSON.
                    if (url.contains("auth/android-version")) {
                        requestListener.onVolleyResponse(JSONObject("{Active  : true}"))
                        return@Listener

                    }

                    requestListener.onVolleyResponse(JSONObject(response))

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { e: VolleyError ->
                if (e.networkResponse != null) {
                    val body: String = String(e.networkResponse.data, Charsets.UTF_8)
                    val token: String? =
                        context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            .getString("token", "")
                    if (token?.length!! > 0) {


                        if (body.contains("You are not logged in.") || body.contains("Your token is not valid.")
                        ) {
                            context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE).edit()
                                .clear().apply()
                            context?.getSharedPreferences("Circle", Context.MODE_PRIVATE)?.edit()
                                ?.clear()?.apply()
                            DataClassNetwork().removeAllDataUser(context)
                        }


                    }
                }


                try {
                    // Read once through ?. so both checks see the same value, or null when there
                    // was no response.
                    val statusCode = e.networkResponse?.statusCode

                    if (url.endsWith("auth/send_otp") && statusCode == 404) {

                        Toast.makeText(context, "کاربر یافت نشد", Toast.LENGTH_SHORT).show()

                    }
                    if (url.endsWith("auth/login") && statusCode == 401) {

                        Toast.makeText(context, "کد وارد شده اشتباه است", Toast.LENGTH_SHORT).show()


                    }
                    // As with POST, the handler is called for every PUT error.
                    errorRequestHandler.onVolleyError(e)



                } catch (ex: Exception) {


                }

                Log.i("Svszdvzv", "A")
            }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                var versionName = ""
                try {
                    val pInfo: PackageInfo = context.packageManager.getPackageInfo(
                        context.packageName, 0
                    )
                    versionName = pInfo.versionName!!
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
                val params = HashMap<String, String>()
                params["User-agent"] = "ANDROID-APP-$versionName"
                if (Authentication) {
                    params["Authorization"] =
                        "Bearer " + sharedPreferences.getString("token", "")
                }
                return params
            }

            // Same form-body rule as the other methods: null or empty means no body.
            override fun getParams(): Map<String, String>? {

                return params
            }
        }

        requestQueue.add(stringRequest)
    }

    /**
     * SEND REQUEST SERVER BY TYPE DELETE METHOD
     *
     * @param url
     * @param Authentication
     * @param params
     * @param requestListener
     * @param errorRequestHandler
     */

    fun SendRequestDelete(
        url: String, Authentication: Boolean,
        params: HashMap<String, String>,
        requestListener: RequestListener,
        errorRequestHandler: ErrorRequestHandler, showErr: Boolean?

    ) {

        val requestUrl: String = BASE_URL + url
        val stringRequest: StringRequest = object : StringRequest(
            Method.DELETE, requestUrl,
            Response.Listener { response: String ->
                try {
                    Log.d("responseRequest", "onResponse: $response")
                    // No return here, so a send_otp reply goes on to the checks below and may
                    // reach the listener twice if its body also parses.
                    if (url.endsWith("auth/send_otp")) {
                        requestListener.onVolleyResponse(JSONObject("{}"))

                    }
                    // endsWith on a path ending in "?id=" only matches when no id value follows.
                    if (url.endsWith("address/?id=")) {
                        requestListener.onVolleyResponse(JSONObject("{}"))
                        return@Listener

                    }


                    Log.i("Sdbsbsb", "A")
                    Log.i("Sdbsbsb", response)
                    // Image deletions deliver an empty object without parsing the body.
                    if (url.contains("Shop-Product/sku-image")) {
                        requestListener.onVolleyResponse(JSONObject("{}"))
                        return@Listener

                    }
                    // Any other DELETE reply must be valid JSON to reach the listener.
                    requestListener.onVolleyResponse(JSONObject(response))

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener { e: VolleyError ->
                if (e.networkResponse != null) {
                    val body: String = String(e.networkResponse.data, Charsets.UTF_8)
                    val token: String? =
                        context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE)
                            .getString("token", "")
                    if (token?.length!! > 0) {

                        if (body.contains("You are not logged in.") || body.contains("Your token is not valid.")
                        ) {
                            context.getSharedPreferences("AuthToken", Context.MODE_PRIVATE).edit()
                                .clear().apply()
                            context?.getSharedPreferences("Circle", Context.MODE_PRIVATE)?.edit()
                                ?.clear()?.apply()
                            DataClassNetwork().removeAllDataUser(context)
                        }


                    }
                }


                try {
                    // Without ?., a missing network response throws here and the empty catch skips
                    // both toasts.
                    val statusCode = e.networkResponse.statusCode

                    if (url.endsWith("auth/send_otp") && statusCode == 404) {

                        Toast.makeText(context, "کاربر یافت نشد", Toast.LENGTH_SHORT).show()

                    }
                    if (url.endsWith("auth/login") && statusCode == 401) {

                        Toast.makeText(context, "کد وارد شده اشتباه است", Toast.LENGTH_SHORT).show()


                    }
                } catch (ex: Exception) {
                }
                // Outside the try, so the handler is called for every DELETE error, and an
                // exception it throws is not caught here.
                errorRequestHandler.onVolleyError(e)


                Log.i("Svszdvzv", "A")
            }) {
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                var versionName = ""
                try {
                    val pInfo: PackageInfo = context.packageManager.getPackageInfo(
                        context.packageName, 0
                    )
                    versionName = pInfo.versionName!!
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                val headers = HashMap<String, String>()
                headers["User-agent"] = "ANDROID-APP-$versionName"
                if (Authentication) {
                    headers.put(
                        "Authorization",
                        "Bearer " + sharedPreferences.getString("token", "")
                    )
                }
                return headers
            }

            // Non-null map, unlike the other verbs, so callers must always pass one, even if
            // empty.
            override fun getParams(): Map<String, String> {

                return params
            }
        }

        requestQueue.add(stringRequest)
    }
}
