/*
 * Declares one callback, navigateToSplashScreen, which an implementer performs for a given
 * Activity.
 */
package com.example.utilsmodule

import android.app.Activity

interface UtilsExternal {
    fun navigateToSplashScreen(activity: Activity)
}
