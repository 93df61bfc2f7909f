/*
 * When the effect is disposed outside edit mode, switches the status bar back to light appearance.
 * The view's context must be an Activity, or the cast throws.
 */
package `in`.obrilor.next.ui.picker

import android.app.Activity
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowCompat

class StatusBarRestoreDisposal(
    private val isEditMode: Boolean,
    private val view: View,
) : DisposableEffectResult {
    override fun dispose() {
        if (!isEditMode) {
            val window = (view.context as Activity).window
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
                true
        }
    }
}
