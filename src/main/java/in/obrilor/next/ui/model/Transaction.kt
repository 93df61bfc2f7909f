/*
 * Holds one transaction entry, with its amount and date kept as strings.
 */
package `in`.obrilor.next.ui.model

data class Transaction(
    val id: Int,
    val amountToman: String,
    val title: String,
    val dateTime: String,
    val imageRes: Int
)
