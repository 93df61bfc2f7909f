/*
 * Pairs one media item with the tap callback so the cell's click handler takes no arguments.
 */
package `in`.obrilor.next.ui.picker

import `in`.obrilor.next.ui.model.dataClasses.GalleryMedia

internal class MediaTapAction(
    private val onMediaTap: (GalleryMedia) -> Unit,
    private val media: GalleryMedia,
) : () -> Unit {
    override fun invoke() = onMediaTap(media)
}
