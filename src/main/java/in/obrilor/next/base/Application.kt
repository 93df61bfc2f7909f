/*
 * Hilt-enabled application class that, on start, initializes TokenManager and then hands it with
 * the application context to IWebApi.
 */
package `in`.obrilor.next.base

import com.example.netwokmodule.baseServer.IWebApi
import com.example.utilsmodule.TokenManager
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class Application : Hilt_Application() {
    override fun onCreate() {
        super.onCreate()
        TokenManager.init(this)
        IWebApi.initialize(TokenManager, applicationContext)

    }

}
