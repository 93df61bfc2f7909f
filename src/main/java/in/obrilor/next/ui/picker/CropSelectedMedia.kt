/*
 * Usable as a suspend function value: it reads the crop settings from CropState, asks Utils for a
 * cropped Uri, passes that Uri to the caller's callback and only then clears the shared processing
 * flag.
 */
package `in`.obrilor.next.ui.picker

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import `in`.obrilor.next.ui.model.dataClasses.GalleryMedia
import `in`.obrilor.next.utils.Utils
import kotlinx.coroutines.CoroutineScope

// Crops the chosen media with the current crop settings, hands the result on and ends processing.
internal class CropSelectedMedia(
    private val context: Context,
    private val media: GalleryMedia,
    private val cropState: CropState,
    private val onMediaSelected: (Uri) -> Unit,
    private val isProcessing: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val utils = Utils()
        // Scale, offset, shape, fraction and box size are all read from cropState when this runs,
        // so the crop matches the settings at that moment.
        val croppedUri = utils.getCroppedBitmap(context,
            uri = media.uri,
            scale = cropState.scale,
            offset = cropState.offset,
            cropShape = cropState.cropShape,
            cropFraction = cropState.cropFraction,
            boxSizePx = cropState.boxSizePx)
        onMediaSelected(croppedUri)
        // Cleared only after the callback returns, so the flag stays set while the cropped Uri is
        // being handled.
        isProcessing.value = false
    }
}
