/*
 * Pairs an integer icon with a string value as one immutable record.
 */
package `in`.obrilor.next.ui.model.dataClasses

data class MissionDetail(
    val icon: Int,
    val value: String
)
