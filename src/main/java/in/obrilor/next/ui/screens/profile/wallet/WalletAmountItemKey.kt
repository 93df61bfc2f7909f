/*
 * Gives the lazy-list key at an index by applying key to items[index].
 */
package `in`.obrilor.next.ui.screens.profile.wallet

class WalletAmountItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
