/*
 * Content-type function that maps every item, whatever its value, to null.
 */
package `in`.obrilor.next.ui.screens.product

object SizeChipDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
