/*
 * Draws the header row of a gallery picker: a close icon, a tappable bucket title with a rotating
 * arrow, and a Done button that hands the chosen media back. All state lives in MutableState
 * holders passed in by the caller, so this class only reads and flips them; the caller owns the
 * values shown and reacts to the flags set here. On Done, an image is launched into
 * CropSelectedMedia on the given coroutine scope with isProcessing set to true, while a video is
 * passed straight to onMediaSelected. Files over the size limit set attachmentError instead.
 */
package `in`.obrilor.next.ui.picker

import android.content.Context
import android.net.Uri

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomLoading
import `in`.obrilor.next.ui.model.dataClasses.GalleryMedia
import `in`.obrilor.next.ui.model.fileSizeOrNull
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Exposes its UI through the operator invoke, so an instance can be rendered like a composable
 * function, for example topBar(this) inside a Column.
 */
internal class GalleryPickerTopBar(
    private val onClose: () -> Unit,
    private val colors: AppColors,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val cropState: CropState,
    private val onMediaSelected: (Uri) -> Unit,
    private val isBucketListOpen: MutableState<Boolean>,
    private val arrowRotation: State<Float>,
    private val selectedBucket: MutableState<String>,
    private val isProcessing: MutableState<Boolean>,
    private val selectedMedia: MutableState<GalleryMedia?>,
    private val attachmentError: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Close",
                modifier = Modifier
                    .size(32.dp)
                    .clickable { onClose() },
                tint = colors.text
            )
            // Tapping the title only toggles isBucketListOpen; nothing here shows a list or
            // animates the arrow directly.
            Row(
                modifier = Modifier.clickable { isBucketListOpen.value = !isBucketListOpen.value },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = selectedBucket.value,
                    style = TextStyle(
                        fontFamily = vazirmatn,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        color = colors.text
                    )
                )
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    tint = colors.text,
                    modifier = Modifier
                        .graphicsLayer { rotationZ = arrowRotation.value }
                        .padding(start = 4.dp)
                )
            }
            Box(
                modifier = Modifier.clickable(enabled = !isProcessing.value) {
                    selectedMedia.value?.let { media ->
                        // Attachments larger than 80 MB are rejected
                        val size = media.uri.fileSizeOrNull(context)
                        // 80 × 1,048,576 = 83,886,080 bytes, so the limit uses binary megabytes,
                        // and a file of 83,886,081 bytes is rejected. A null size, returned when
                        // the length cannot be read, is let through.
                        if (size != null && size > 83_886_080L) {
                            attachmentError.value = true
                            return@clickable
                        }
                        if (!media.isVideo) {
                            // The flag is set before launching, so the spinner shows and the
                            // button is disabled from the next frame. CropSelectedMedia receives
                            // the same state holder along with the callback.
                            isProcessing.value = true
                            coroutineScope.launch(
                                block = CropSelectedMedia(
                                    context, media, cropState, onMediaSelected, isProcessing
                                )
                            )
                        } else {
                            // Videos skip cropping and are delivered as their original Uri,
                            // without setting the processing flag.
                            onMediaSelected(media.uri)
                        }
                    }
                }, contentAlignment = Alignment.Center
            ) {
                // The spinner replaces the Done label for as long as the processing flag stays
                // true.
                if (isProcessing.value) {
                    CustomLoading(
                        size = 20.dp,
                        strokeWidth = 2.dp,
                        color = colors.blue
                    )
                } else {
                    Text(
                        text = "Done",
                        style = TextStyle(
                            fontFamily = vazirmatn,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            color = colors.blue
                        )
                    )
                }
            }
        }
    }
}
