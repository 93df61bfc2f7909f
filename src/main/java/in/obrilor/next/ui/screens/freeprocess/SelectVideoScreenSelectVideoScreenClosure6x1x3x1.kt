package `in`.obrilor.next.ui.screens.freeprocess

import `in`.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SelectVideoScreenSelectVideoScreenClosure6x1x3x1(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        SelectVideoViewModel::class.java,
        "loadNextVideoPage",
        "loadNextVideoPage()V",
        0
    ), Function0<Unit> {
    override fun invoke() {
        (receiver as SelectVideoViewModel).loadNextVideoPage()
    }
}
