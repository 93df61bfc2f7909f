package `in`.obrilor.next.ui.screens.upload

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class UploadComponentsVideoPlayerLambdaLambdaInlinedOnDisposeClosure11x10x1(private val exoPlayer: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        exoPlayer.release()
    }

}
