/*
 * Turns an item-level key function into an index-based one through items[index].
 */
package `in`.obrilor.next.ui.picker

class GalleryBucketKey(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
