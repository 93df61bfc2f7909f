/*
 * Shows the pause glyph only when this message is the active one and the shared playing state is
 * true. Every other combination shows play, so an inactive message keeps the play glyph even while
 * the playing state is true. contentDescription is null, and the glyph is tinted with the bubble's
 * icon colour.
 */
package `in`.obrilor.next.ui.screens.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/** Play/pause glyph inside the audio bubble play control. */
internal class AudioPlayPauseIcon(
    private val isActive: Boolean,
    private val iconTint: Color,
    private val isPlayingDelegate: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        Icon(
            if (isActive && isPlayingDelegate.value) Icons.Default.Pause else Icons.Default.PlayArrow,
            contentDescription = null,
            tint = iconTint,
        )
    }
}
