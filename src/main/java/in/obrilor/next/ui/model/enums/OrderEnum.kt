/*
 * Five order states as plain constants with no fields, so callers compare by identity.
 */
package `in`.obrilor.next.ui.model.enums

enum class OrderEnum {
    IN_PROGRESS,
    WAITING_FOR_PAYMENT,
    FINISHED,
    CANCELED,
    REFUND
}
