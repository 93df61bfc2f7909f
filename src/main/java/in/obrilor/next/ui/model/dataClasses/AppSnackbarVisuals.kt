/*
 * Carries a Material 3 snackbar's message and timing, plus a SnackBarEnum state that the standard
 * SnackbarVisuals interface has no field for.
 */
package `in`.obrilor.next.ui.model.dataClasses

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals
import `in`.obrilor.next.ui.model.enums.SnackBarEnum

/**
 * Given only a message, the snackbar is in ERROR state, short, with no action label and no dismiss
 * action.
 */
data class AppSnackbarVisuals(
    override val message: String,
    val snackBarState: SnackBarEnum = SnackBarEnum.ERROR,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
    override val duration: SnackbarDuration = SnackbarDuration.Short
) : SnackbarVisuals
