/*
 * Content type function that gives null for every item, whatever it is.
 */
package `in`.obrilor.next.ui.screens.product

object ColorSwatchDefaultContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
