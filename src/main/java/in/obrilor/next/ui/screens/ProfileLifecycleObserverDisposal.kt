/*
 * Returned from the profile screen's DisposableEffect, so that leaving composition, or switching
 * to a new lifecycle owner, removes the observer that was added there.
 */
package `in`.obrilor.next.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ProfileLifecycleObserverDisposal(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
