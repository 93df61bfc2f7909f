/*
 * Pairs a route string with an integer icon for navigation entries.
 */
package `in`.obrilor.next.ui.components

/**
 * Equality compares both values, as generated for data classes.
 */
internal data class NavigationItem(
    val routes: String,
    val icon: Int,
)
