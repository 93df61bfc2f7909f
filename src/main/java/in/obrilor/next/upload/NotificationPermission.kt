/*
 * Gives the runtime permission needed to post notifications: POST_NOTIFICATIONS from API 33
 * (Tiramisu), otherwise null.
 */
package `in`.obrilor.next.upload

import android.Manifest
import android.os.Build

object NotificationPermission {
    fun required(): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.POST_NOTIFICATIONS
        } else {
            null
        }
}
