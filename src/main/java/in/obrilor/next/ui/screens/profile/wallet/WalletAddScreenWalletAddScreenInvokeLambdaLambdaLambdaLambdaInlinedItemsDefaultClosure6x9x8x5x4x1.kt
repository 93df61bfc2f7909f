package `in`.obrilor.next.ui.screens.profile.wallet

object WalletAddScreenWalletAddScreenInvokeLambdaLambdaLambdaLambdaInlinedItemsDefaultClosure6x9x8x5x4x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Nothing? = null
}
