/*
 * Carries a message and a SnackBarEnum state, which is SUCCESS unless one is passed.
 */
package `in`.obrilor.next.ui.model.dataClasses

import `in`.obrilor.next.ui.model.enums.SnackBarEnum

data class SnackBarEvent(
    val message: String,
    val state: SnackBarEnum = SnackBarEnum.SUCCESS
)
