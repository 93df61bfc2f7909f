package `in`.obrilor.next.ui.picker

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

// Scrolls the grid to the row of the selected media.
internal class ScrollToSelectedRow(
    private val gridState: LazyGridState,
    private val targetIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the scroll finishes, and is cancelled together with the launching scope.
        gridState.animateScrollToItem(targetIndex)
    }
}
