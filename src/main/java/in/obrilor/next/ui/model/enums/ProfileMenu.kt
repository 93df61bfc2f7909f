/*
 * Thirteen profile menu entries; values() returns them in this order, ending with LOGOUT as last.
 */
package `in`.obrilor.next.ui.model.enums

enum class ProfileMenu {
    WALLET,
    PRIVACY,
    ADDRESS,
    ORDERS,
    SAVED_MESSAGES,
    INVITE,
    REQUEST_PRODUCT,
    ABOUT_US,
    TERMS,
    SUPPORT,
    COOPERATION,
    FAQ,
    LOGOUT,
}
