/*
 * Holds a mutable app name and reports whether it equals APP_1.
 */
package com.example.netwokmodule.utils

object AppController {
    var name: String = "APP_1"
    fun isAPP1()  : Boolean {
        return name == "APP_1"
    }


}
