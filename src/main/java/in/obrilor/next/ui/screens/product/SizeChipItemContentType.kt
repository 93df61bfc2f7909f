/*
 * Adapts an item content-type function into a lookup by index into items.
 */
package `in`.obrilor.next.ui.screens.product

class SizeChipItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
