/*
 * Holds a title and a description, plus an optional sub-description that defaults to null.
 */
package `in`.obrilor.next.ui.model.dataClasses

data class ShippingItem(
    val title: String,
    val description: String,
    val subDescription: String? = null
)
