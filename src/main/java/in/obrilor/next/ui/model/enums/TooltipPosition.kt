/*
 * Four tooltip positions, named in Pascal case, unlike the upper-case constants in sibling enums.
 */
package `in`.obrilor.next.ui.model.enums

enum class TooltipPosition {
    Above, Below, Left, Right
}
