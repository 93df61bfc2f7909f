/*
 * Shows a full-screen preview of one picked media item with a bottom bar for going back or moving
 * on. Videos play through VideoPlayer, while images go to CropImage together with a remembered
 * CropState. Pressing the forward button hands a video's uri straight to onConfirm. For an image
 * it starts ConfirmCroppedPreview in a coroutine, passing that same state, so the confirm step
 * sees the crop the user set.
 */
package `in`.obrilor.next.ui.picker

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import `in`.obrilor.next.ui.components.CustomButton
import `in`.obrilor.next.ui.model.enums.CropShape
import `in`.obrilor.next.ui.screens.upload.VideoPlayer
import `in`.obrilor.next.ui.theme.localAppColors
import kotlinx.coroutines.launch

@Composable
fun MediaPreview(
    modifier: Modifier = Modifier,
    uri: Uri,
    isVideo: Boolean,
    shape: CropShape = CropShape.CIRCLE,
    onConfirm: (Uri) -> Unit,
    onRetake: () -> Unit
) {
    val colors = localAppColors.current
    val context = LocalContext.current
    // Remembered once per composition, so the same CropState is read by CropImage and by the
    // confirm step across recompositions.
    val state = remember { CropState() }
    // Tied to this composable's lifetime: a confirm job still running when the preview leaves
    // composition is cancelled.
    val scope = rememberCoroutineScope()

    /* Reset crop state when input changes */
    LaunchedEffect(uri) {
        state.scale = 1f
        state.offset = Offset.Zero
        state.cropShape = shape
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.text)
    ) {
        // The caller's modifier lands on this inner box, not the outer column. weight(1f) gives
        // the box all height left after the button row.
        Box(
            modifier = modifier
                .weight(1f)
                .clip(RoundedCornerShape(6.dp))
                .fillMaxWidth()
        ) {
            if (isVideo) {
                VideoPlayer(
                    videoUri = uri,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                CropImage(
                    uri = uri,
                    state = state,
                    modifier = Modifier.fillMaxSize(),
                    shape = shape
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.text)
                .padding(horizontal = 24.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Its label changes with isVideo.
            OutlinedButton(
                onClick = onRetake,
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(6.dp),
                border = BorderStroke(0.5.dp, colors.stroke)
            ) { Text(if (isVideo) "حذف ویدئو" else "حذف عکس", color = colors.gray100) }
            CustomButton(
                modifier = Modifier.weight(1f),
                text = "بعدی",
                onClick = {
                    if (!isVideo) {
                        // ConfirmCroppedPreview builds the coroutine body, and onConfirm is handed
                        // to it rather than called here.
                        scope.launch(block = ConfirmCroppedPreview(context, uri, state, onConfirm))
                    } else {
                        // Videos skip cropping, so the picked uri goes on unchanged.
                        onConfirm(uri)
                    }
                }
            )
        }
    }
}
