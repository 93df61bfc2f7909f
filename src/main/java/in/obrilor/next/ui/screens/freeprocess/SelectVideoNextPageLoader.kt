/*
 * Wraps a receiver as a no-argument callback that asks the SelectVideoViewModel for the next page
 * of videos.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import `in`.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel

internal class SelectVideoNextPageLoader(private val receiver: Any?) : Function0<Unit> {
    override fun invoke() {
        (receiver as SelectVideoViewModel).loadNextVideoPage()
    }
}
