/*
 * Click handler for a media cell: it marks the media selected and reveals the preview header. When
 * the media is in filteredMedia, it also scrolls gridState to that media's row. Both coroutines
 * are launched independently in the given scope.
 */
package `in`.obrilor.next.ui.picker

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import `in`.obrilor.next.ui.model.dataClasses.GalleryMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class GalleryMediaSelectAction(
    private val filteredMedia: List<GalleryMedia>,
    private val media: GalleryMedia,
    private val coroutineScope: CoroutineScope,
    private val columnCount: Int,
    private val selectedMedia: MutableState<GalleryMedia?>,
    private val headerOffsetPx: MutableFloatState,
    private val gridState: LazyGridState
) : () -> Unit {
    override fun invoke() {
        // indexOf compares by equality and gives -1 when the media is absent, so then only the
        // selection and the header reveal happen.
        val selectedIndex = filteredMedia.indexOf(media)
        selectedMedia.value = media
        coroutineScope.launch(block = PreviewHeaderReveal(headerOffsetPx))
        if (selectedIndex >= 0) {
            // first item of the row holding the selected media
            val targetIndex = (selectedIndex / columnCount) * columnCount
            coroutineScope.launch(
                block = ScrollToSelectedRow(gridState, targetIndex)
            )
        }
    }
}
