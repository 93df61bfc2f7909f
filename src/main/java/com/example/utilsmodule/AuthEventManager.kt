/*
 * Holds one nullable, globally shared AuthEventHandler, which stays null until some caller assigns
 * it.
 */
package com.example.utilsmodule

object AuthEventManager {
    var handler: AuthEventHandler? = null
}
