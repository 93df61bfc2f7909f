/*
 * Pointer-input handler that reads every pointer event without consuming it.
 */
package `in`.obrilor.next.ui.screens.profile

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal object EditProfileTouchBlocker : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Keeps receiving pointer events without acting on them
        awaitPointerEventScope {
            // The loop ends only when the pointer-input coroutine is cancelled.
            while (true) {
                awaitPointerEvent()
            }
        }
    }
}
