package `in`.obrilor.next.ui.screens.profile.wallet

class WalletAddScreenWalletAddScreenInvokeLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure6x9x8x5x4x2(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
