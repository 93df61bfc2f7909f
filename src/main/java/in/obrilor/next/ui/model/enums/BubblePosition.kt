/*
 * Four bubble positions, kept as plain constants with no fields or behaviour.
 */
package `in`.obrilor.next.ui.model.enums

enum class BubblePosition {
    ONLY,
    VISUAL_TOP,
    MIDDLE,
    VISUAL_BOTTOM
}
