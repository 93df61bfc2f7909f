/*
 * Content type function that returns null for any item, so every item shares a single type.
 */
package `in`.obrilor.next.ui.picker

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
