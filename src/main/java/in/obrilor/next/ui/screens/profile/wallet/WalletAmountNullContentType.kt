/*
 * Content-type function that returns null for every item.
 */
package `in`.obrilor.next.ui.screens.profile.wallet

object WalletAmountNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
