package `in`.obrilor.next.ui.screens.upload

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import `in`.obrilor.next.ui.components.CustomSnackBar
import `in`.obrilor.next.ui.model.dataClasses.AppSnackbarVisuals
import `in`.obrilor.next.ui.model.enums.SnackBarEnum

internal class UploadSnackbar(
    private val snackbarHostState: SnackbarHostState,
) {
    @Composable
    operator fun invoke(data: SnackbarData) {
        CustomSnackBar(
            message = data.visuals.message,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            snackBarState = (data.visuals as? AppSnackbarVisuals)?.snackBarState
                ?: SnackBarEnum.ERROR,
            onDismiss = {
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )
    }
}
