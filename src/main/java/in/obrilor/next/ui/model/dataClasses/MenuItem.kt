/*
 * Pairs a value of any type T with a display title.
 */
package `in`.obrilor.next.ui.model.dataClasses

data class MenuItem<T>(val type: T, val title: String)
