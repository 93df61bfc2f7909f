/*
 * When the owning effect leaves composition, unbinds all use cases from the provider held in the
 * reference, or does nothing if it holds none.
 */
package `in`.obrilor.next.ui.picker

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.DisposableEffectResult
import java.util.concurrent.atomic.AtomicReference

class CameraPreviewDisposal(
    private val boundProvider: AtomicReference<ProcessCameraProvider?>,
) : DisposableEffectResult {
    override fun dispose() {
        boundProvider.get()?.unbindAll()
    }
}
