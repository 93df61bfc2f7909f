/*
 * Three crop shapes, including NONE as an explicit constant for the no-shape case.
 */
package `in`.obrilor.next.ui.model.enums

enum class CropShape {
    CIRCLE, RECTANGLE, NONE
}
