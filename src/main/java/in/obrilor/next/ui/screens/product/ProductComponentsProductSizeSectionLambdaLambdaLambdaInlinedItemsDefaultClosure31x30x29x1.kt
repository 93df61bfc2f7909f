package `in`.obrilor.next.ui.screens.product

object ProductComponentsProductSizeSectionLambdaLambdaLambdaInlinedItemsDefaultClosure31x30x29x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
