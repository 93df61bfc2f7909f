/*
 * Lists four payment states: idle, successful, loading and error.
 */
package `in`.obrilor.next.viewmodel.basket

enum class PaymentEnum {
    IDLE, SUCCESSFUL, LOADING, ERROR
}
