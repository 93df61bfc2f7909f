/*
 * Three snackbar kinds, as plain constants without any colours or messages attached here.
 */
package `in`.obrilor.next.ui.model.enums

enum class SnackBarEnum {
    ERROR, WARNING, SUCCESS
}
