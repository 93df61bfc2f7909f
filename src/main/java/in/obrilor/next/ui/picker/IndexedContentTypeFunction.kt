/*
 * Turns a per-item content type function into a per-index one through items[index].
 */
package `in`.obrilor.next.ui.picker

class IndexedContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
