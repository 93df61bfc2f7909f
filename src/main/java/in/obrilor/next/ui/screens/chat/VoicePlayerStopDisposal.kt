package `in`.obrilor.next.ui.screens.chat

import androidx.compose.runtime.DisposableEffectResult

import `in`.obrilor.next.player.VoiceMessagePlayer

/**
 * Unlike the lifecycle variant, this stops all players and removes no observer.
 */
class VoicePlayerStopDisposal : DisposableEffectResult {
    override fun dispose() {
        // Stop all audio when the effect leaves composition.
        VoiceMessagePlayer.stopAll()
    }
}
