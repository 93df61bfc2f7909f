package `in`.obrilor.next.ui.screens.profile.wallet

class WalletAddScreenWalletAddScreenInvokeLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure6x9x8x5x4x3(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
