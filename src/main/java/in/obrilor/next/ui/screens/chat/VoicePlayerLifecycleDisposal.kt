package `in`.obrilor.next.ui.screens.chat

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import `in`.obrilor.next.player.VoiceMessagePlayer

/**
 * Result for a DisposableEffect that added observer to lifecycleOwner. The same observer instance
 * must be passed here so the removal matches it.
 */
class VoicePlayerLifecycleDisposal(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // Pause audio so it doesn't keep playing after the effect leaves composition,
        // then detach the lifecycle observer.
        VoiceMessagePlayer.pause()
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
