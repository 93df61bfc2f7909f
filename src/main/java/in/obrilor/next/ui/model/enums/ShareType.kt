/*
 * Four shareable content kinds, declared on one line as plain enum constants.
 */
package `in`.obrilor.next.ui.model.enums

enum class ShareType {
    VIDEO, PRODUCT, PROFILE, SHOP
}
