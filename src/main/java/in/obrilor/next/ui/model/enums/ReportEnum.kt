/*
 * Four report target kinds, plain constants with no properties or extra methods attached.
 */
package `in`.obrilor.next.ui.model.enums

enum class ReportEnum {
    VIDEO,
    COMMENT,
    USER,
    SHOP
}
