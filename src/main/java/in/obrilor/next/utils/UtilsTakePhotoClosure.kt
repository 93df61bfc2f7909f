/*
 * Receives CameraX's save result: a saved uri goes to onCaptured, while a failure only prints its
 * stack trace and never reaches the caller.
 */
package `in`.obrilor.next.utils

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

class UtilsTakePhotoClosure internal constructor(
    private val onCaptured: (Uri) -> Unit
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // Handle the saved image
        output.savedUri?.let { uri ->
           onCaptured(uri)
        }
    }

    override fun onError(exc: ImageCaptureException) {
        // Handle the error
        exc.printStackTrace()
    }

}
