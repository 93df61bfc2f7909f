package `in`.obrilor.next.ui.screens.basket

/**
 * Maps an index to the key of the item at that position.
 */
class BasketItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    /**
     * An index outside items throws; key receives both the index and the item.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
