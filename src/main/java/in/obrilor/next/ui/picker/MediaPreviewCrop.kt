/*
 * Crops the image at uri using the current CropState transform, then hands the saved result's Uri
 * to onConfirm. It is shaped as a suspend lambda over CoroutineScope so it can be launched
 * directly.
 */
package `in`.obrilor.next.ui.picker

import android.content.Context
import android.net.Uri
import `in`.obrilor.next.utils.Utils
import kotlinx.coroutines.CoroutineScope

internal class ConfirmCroppedPreview(
    private val context: Context,
    private val uri: Uri,
    private val cropState: CropState,
    private val onConfirm: (Uri) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val utils = Utils()

        val savedUri =
            utils.getCroppedBitmap(
                context = context,
                uri = uri,
                scale = cropState.scale,
                offset = cropState.offset,
                cropShape = cropState.cropShape,
                cropFraction = cropState.cropFraction,
                boxSizePx = cropState.boxSizePx,
            )
        // Runs only after getCroppedBitmap has returned, on the same coroutine.
        onConfirm(savedUri)
    }
}
