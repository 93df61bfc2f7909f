/*
 * Draws one entry of a lazy grid as a square MediaCell whose tap reports that media item to the
 * callback.
 */
package `in`.obrilor.next.ui.picker

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import `in`.obrilor.next.ui.model.dataClasses.GalleryMedia

// One square media cell; it is selected when its uri matches the selected media.
class MediaGridCell(
    private val items: List<Any?>,
    private val selectedMedia: GalleryMedia?,
    private val onMediaTap: (GalleryMedia) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The cast throws if the item at this index is not GalleryMedia.
        val media = items[index] as GalleryMedia
        // Selection compares uri values, so any item whose uri equals selectedMedia's uri is
        // selected, even if it is a different instance. With selectedMedia null, only a media
        // whose uri is null could match. remember keeps the same tap action until the callback or
        // media changes.
        MediaCell(
            media = media,
            isSelected = selectedMedia?.uri == media.uri,
            onClick = remember(onMediaTap, media) { MediaTapAction(onMediaTap, media) },
            modifier = Modifier.fillMaxWidth().aspectRatio(1.0f),
        )
    }
}
