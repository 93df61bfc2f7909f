/*
 * Wraps a Material 3 modal bottom sheet in the app's background colour, and composes it only while
 * the caller's flag is on.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import `in`.obrilor.next.ui.theme.LocalAppColors

/** Bottom sheet shown while [visible]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomModal(
    visible: Boolean,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    // When visible is false the sheet leaves composition entirely, so this code plays no hide
    // animation.
    if (visible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = sheetState,
            containerColor = LocalAppColors.current.background,
        ) { content() }
    }
}
