package `in`.obrilor.next.ui.screens.product

object ProductComponentsProductColorSectionIJQMaboLambdaLambdaLambdaInlinedItemsDefaultClosure47x46x45x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
