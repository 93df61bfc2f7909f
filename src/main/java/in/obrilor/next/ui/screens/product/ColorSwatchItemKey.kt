/*
 * Turns an item-based key function into the index-based form lazy lists take.
 */
package `in`.obrilor.next.ui.screens.product

class ColorSwatchItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
