/*
 * Four login stages, listed in declaration order, which also sets their ordinals and values()
 * order.
 */
package `in`.obrilor.next.ui.model.enums

enum class LoginEnum {
    LOGIN,
    VERIFICATION,
    INTERESTS,
    GENDER
}
