/*
 * Passes the current values of the sheet's state holders, plus two remembered callbacks, to
 * SheetHandleOrBucketSelector. One callback checks the selected item's size before forwarding its
 * Uri, and the other flips whether the bucket list is open.
 */
package `in`.obrilor.next.ui.picker

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import `in`.obrilor.next.ui.model.dataClasses.GalleryMedia
import `in`.obrilor.next.ui.model.fileSizeOrNull

internal class AttachSheetHeader(
    private val context: Context,
    private val onMediaSelected: (Uri) -> Unit,
    private val isFullyExpanded: State<Boolean>,
    private val selectedBucket: MutableState<String>,
    private val selectedMedia: MutableState<GalleryMedia?>,
    private val arrowRotation: State<Float>,
    private val attachmentError: MutableState<Boolean>,
    private val isBucketListOpen: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        SheetHandleOrBucketSelector(
            (isFullyExpanded).value,
            (selectedBucket).value,
            (selectedMedia).value,
            (arrowRotation).value,
            remember(context, onMediaSelected) {
                // Reads selectedMedia when it is invoked, not when it is remembered, so it acts on
                // the latest pick; with nothing selected it returns without doing anything.
                fun() {
                    val media = (selectedMedia).value ?: return

                    // An unreadable size gives null and the media is let through; an oversized
                    // pick sets attachmentError and clears the selection, so onMediaSelected is
                    // not called.
                    val size = media.uri.fileSizeOrNull(context)
                    // Attachments larger than 80 MB are rejected
                    if (size != null && size > 83886080L) {
                        (attachmentError).value = true
                        (selectedMedia).value = null
                    } else {
                        onMediaSelected(media.uri)
                    }
                }
            },
            remember {
                // Has no keys, so the same toggle lambda is kept across recompositions; each call
                // writes the inverse of the current value.
                fun() {
                    (isBucketListOpen).value = !(isBucketListOpen).value
                }
            },
        )
    }
}
