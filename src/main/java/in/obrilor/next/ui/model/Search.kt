/*
 * Holds one search result row; followers, products and price default to empty strings.
 */
package `in`.obrilor.next.ui.model

data class Search(
    val type: SearchEnum,
    val id: String,
    val title: String,
    val desc: String,
    val image: String,
    val followers: String = "",
    val products: String = "",
    val price: String = ""
)
