/*
 * Groups an integer id, a text label and an integer icon as one value.
 */
package `in`.obrilor.next.ui.model.dataClasses

data class ShareApp(
    val id: Int,
    val label: String,
    val icon: Int
)
