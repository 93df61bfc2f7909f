/*
 * Callback contract through which a failed Volley request hands its VolleyError to the caller.
 */
package com.example.netwokmodule.Interface

import com.android.volley.VolleyError

interface ErrorRequestHandler {
    fun onVolleyError(error: VolleyError)
}
