/*
 * Three address menu options; declaration order sets each constant's ordinal and the order of
 * values().
 */
package `in`.obrilor.next.ui.model.enums

enum class AddressMenu {
    SET_AS_DEFAULT, EDITE, DELETE
}
