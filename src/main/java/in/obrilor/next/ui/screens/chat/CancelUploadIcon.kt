/*
 * Draws a 16 dp close icon in the bubble's tint with a spoken content description. It fits inside
 * the 28 dp cancel button that AudioMessageBubbleContent draws over the upload progress ring.
 */
package `in`.obrilor.next.ui.screens.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Cancel-upload icon shown in the audio message bubble. */
internal class CancelUploadIcon(
    private val iconTint: Color,
) {
    @Composable
    operator fun invoke() {
        Icon(
            Icons.Default.Close,
            contentDescription = "Cancel upload",
            modifier = Modifier.size(16.dp),
            tint = iconTint,
        )
    }
}
