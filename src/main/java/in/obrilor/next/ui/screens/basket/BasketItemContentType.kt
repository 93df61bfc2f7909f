package `in`.obrilor.next.ui.screens.basket

/**
 * Content type selector: every item has the same (null) content type.
 */
class BasketItemContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Every index maps to a null content type. Reading items[index] makes an index outside items
     * throw IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
