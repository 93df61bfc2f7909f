/*
 * Kinds of search result that a Search entry can hold.
 */
package `in`.obrilor.next.ui.model

enum class SearchEnum {
    USER,
    PRODUCT,
    SHOP
}
