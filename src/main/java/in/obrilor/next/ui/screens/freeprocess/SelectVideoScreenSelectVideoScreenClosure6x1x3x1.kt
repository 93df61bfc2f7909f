package `in`.obrilor.next.ui.screens.freeprocess

import `in`.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel

internal class SelectVideoScreenSelectVideoScreenClosure6x1x3x1(private val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        (receiver as SelectVideoViewModel).loadNextVideoPage()
    }
}
