/*
 * Declares a single no-argument callback, onUnauthorized, for implementers to supply.
 */
package com.example.utilsmodule

interface AuthEventHandler {
    fun onUnauthorized()
}
