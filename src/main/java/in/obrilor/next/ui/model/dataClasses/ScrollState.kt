/*
 * Holds a first visible item index and its scroll offset, both defaulting to zero.
 */
package `in`.obrilor.next.ui.model.dataClasses

data class ScrollState(
    val firstVisibleItemIndex: Int = 0,
    val firstVisibleItemScrollOffset: Int = 0
)
