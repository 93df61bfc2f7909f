/*
 * Gives the content type at an index by applying contentType to items[index].
 */
package `in`.obrilor.next.ui.screens.profile.wallet

class WalletAmountItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
