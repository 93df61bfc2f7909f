/*
 * Shows a modal bottom sheet for picking one gallery image or video to attach, with a live
 * back-camera tile placed first in the grid. AttachMediaView owns all of the state: the loaded
 * media list, the chosen bucket, the current selection, whether the bucket list is open, and a
 * timed size-error flag. It passes values and callbacks down to SheetHandleOrBucketSelector, which
 * draws the header, and to AttachMediaSheetContent, which draws the grid and the bucket overlay. A
 * tap on a MediaCell flows back up through onMediaClick, is checked against the size limit, and
 * becomes the selection; Done checks the size again and hands the Uri to onMediaSelected. The
 * header and the overlay depend on whether the sheet has settled at full expansion, as computed by
 * derivedStateOfFullyExpanded.
 */
package `in`.obrilor.next.ui.picker

import android.net.Uri
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import coil.request.videoFrameMillis
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.AttachmentErrorBanner
import `in`.obrilor.next.ui.model.fileSizeOrNull
import `in`.obrilor.next.ui.model.dataClasses.GalleryMedia
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.ObrilorTheme
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.utils.Utils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Loads media once, or uses previewMedia when it is given, and keeps the selection, bucket and
 * error state locally. The caller learns of results only through onMediaSelected, onCameraClick
 * and onDismiss; onDismiss is passed straight through as the sheet's dismiss request.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttachMediaView(
    onDismiss: () -> Unit,
    onCameraClick: () -> Unit,
    onMediaSelected: (Uri) -> Unit,
    previewMedia: List<GalleryMedia>? = null,
) {
    val utils by lazy { Utils() }
    val context = LocalContext.current
    val colors = LocalAppColors.current
    // skipPartiallyExpanded = false lets the sheet rest half open. In that state the header shows
    // the plain drag handle or only Done, and the bucket list stays hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)

    var allMedia by remember { mutableStateOf<List<GalleryMedia>>(emptyList()) }
    var selectedMedia by remember { mutableStateOf<GalleryMedia?>(null) }
    // "Recents" is a reserved bucket name: selecting it shows every item, and allBuckets always
    // lists it first.
    var selectedBucket by remember { mutableStateOf("Recents") }
    var isBucketListOpen by remember { mutableStateOf(false) }
    // Set to true when a tapped or sent item is over the size limit; the timed effect below clears
    // it.
    var attachmentError by remember { mutableStateOf(false) }

    // Remembered so the same derived state object tracks sheetState across recompositions. It is
    // true only when the sheet has settled at Expanded and is also headed to Expanded.
    val isFullyExpanded by remember { derivedStateOfFullyExpanded(sheetState) }

    // Rotates the header arrow between 0 and 180 degrees, so it flips while the bucket list is
    // open.
    val arrowRotation by animateFloatAsState(
        targetValue = if (isBucketListOpen) 180f else 0f,
        label = "ArrowRotation"
    )

    // Keyed on the flag, so the effect restarts each time the error turns on and clears it 2.5
    // seconds later. A second oversized tap while the banner is already showing does not change
    // the key, so the timer is not extended.
    LaunchedEffect(attachmentError) {
        if (attachmentError) {
            delay(2500.milliseconds)
            attachmentError = false
        }
    }

    // Runs once while this composable stays in composition. A non-null previewMedia replaces
    // loading from the device. Until loading finishes, allMedia is empty and the grid holds only
    // the camera tile.
    LaunchedEffect(Unit) {
        allMedia = previewMedia ?: utils.getAllGalleryMedia(context)
    }

    // Builds the bucket menu from the loaded media: "Recents" first, then each other bucket name
    // once, in first-seen order. Example: items in Camera, Recents, Camera and Downloads give
    // Recents, Camera, Downloads. A bucket literally named "Recents" is dropped as a duplicate, so
    // its items appear only under the all-media entry.
    val allBuckets = remember(allMedia) {
        listOf("Recents") + allMedia.map { it.bucketName }.distinct().filter { it != "Recents" }
    }

    // Recomputed only when the bucket or the media list changes. "Recents" returns the full list
    // unchanged; any other bucket keeps only items whose bucketName matches exactly.
    val filteredMedia = remember(selectedBucket, allMedia) {
        if (selectedBucket == "Recents") allMedia
        else allMedia.filter { it.bucketName == selectedBucket }
    }

    // Created once here and reused for every bucket, so nothing in this code resets the scroll
    // offset when the bucket changes.
    val gridState = rememberLazyGridState()
    val columnCount = 3

    // The sheet's drag-handle slot is replaced by SheetHandleOrBucketSelector, which also serves
    // as the bucket picker and the Done button.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = colors.background,
        dragHandle = {
            SheetHandleOrBucketSelector(
                isFullyExpanded = isFullyExpanded,
                selectedBucket = selectedBucket,
                selectedMedia = selectedMedia,
                arrowRotation = arrowRotation,
                onSendClick = {
                    selectedMedia?.let { media ->
                        // Files larger than 80 MB are rejected
                        val size = media.uri.fileSizeOrNull(context)
                        // The size is checked again when sending, not only when selecting. An
                        // unknown size (null) is let through. For example, 90,000,000 bytes is
                        // above 83,886,080, so it shows the banner instead of sending.
                        if (size != null && size > 83886080L) {
                            attachmentError = true
                        } else {
                            // Only the Uri is sent. selectedMedia is left unchanged, so closing
                            // the sheet afterwards is up to the caller.
                            onMediaSelected(media.uri)
                        }
                    }
                },
                onToggleBucketList = { isBucketListOpen = !isBucketListOpen }
            )
        }
    ) {
        // The Box lets the error banner overlay the top of the grid instead of pushing the grid
        // down.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            AttachMediaSheetContent(
                isBucketListOpen = isBucketListOpen,
                isFullyExpanded = isFullyExpanded,
                selectedMedia = selectedMedia,
                onMediaClick = { media ->
                    if (selectedMedia?.uri == media.uri) {
                        // Tapping the already selected item, matched by Uri, clears the selection.
                        // Because there is a single selectedMedia value, at most one item is ever
                        // selected.
                        selectedMedia = null
                    } else {
                        // Files larger than 80 MB are rejected
                        val size = media.uri.fileSizeOrNull(context)
                        if (size != null && size > 83886080L) {
                            // An oversized item is never selected, and any previous selection
                            // stays as it was.
                            attachmentError = true
                        } else {
                            selectedMedia = media
                        }
                    }
                },
                onToggleBucketList = { isBucketListOpen = !isBucketListOpen },
                selectedBucket = selectedBucket,
                onBucketSelected = { bucket ->
                    selectedBucket = bucket
                    isBucketListOpen = false
                },
                filteredBuckets = allBuckets,
                filteredMedia = filteredMedia,
                onCameraClick = onCameraClick,
                gridState = gridState,
                columnCount = columnCount
            )

            // Drawn after the sheet content so it sits on top, centred 8 dp below the top edge.
            AttachmentErrorBanner(
                show = attachmentError,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp)
            )
        }
    }
}


/**
 * Crossfades between two headers based on isFullyExpanded. When fully expanded, it shows the
 * bucket name with a rotating arrow that toggles the bucket list. Whenever something is selected,
 * it also shows Done at the end, which calls onSendClick. When neither holds, it falls back to the
 * standard drag handle. Example: a half-open sheet with a selection shows Done alone, with no
 * bucket title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SheetHandleOrBucketSelector(
    isFullyExpanded: Boolean,
    selectedBucket: String,
    selectedMedia: GalleryMedia?,
    arrowRotation: Float,
    onSendClick: () -> Unit = {},
    onToggleBucketList: () -> Unit
) {
    val colors = LocalAppColors.current
    // Only isFullyExpanded drives the crossfade. A change of selection swaps content inside the
    // current branch without fading.
    Crossfade(targetState = isFullyExpanded, label = "DragHandleCrossfade") { expanded ->
        if (expanded || selectedMedia != null) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                contentAlignment = Alignment.TopStart
            ) {
                if (expanded) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clickable { onToggleBucketList() },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = selectedBucket,
                            style = TextStyle(
                                color = colors.text,
                                fontSize = 18.sp,
                                fontWeight = FontWeight(700),
                                fontFamily = vazirmatn
                            )
                        )
                        Icon(
                            imageVector = Icons.Default.KeyboardArrowDown,
                            contentDescription = null,
                            modifier = Modifier
                                .graphicsLayer { rotationZ = arrowRotation }
                                .padding(start = 4.dp),
                            tint = colors.text
                        )
                    }
                }
                // Aligned to the end independently of the bucket title, so Done can appear alone
                // when the sheet is not fully expanded.
                if (selectedMedia != null) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .clickable { onSendClick() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Done",
                            style = TextStyle(
                                color = colors.blue,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = vazirmatn,
                            )
                        )
                    }
                }
            }
        } else {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                BottomSheetDefaults.DragHandle()
            }
        }
    }
}


/**
 * Lays out a fixed-column grid whose first item spans the full width and builds the top rows by
 * hand: the camera tile followed by the seed items. The rest of filteredMedia then fills the lazy
 * grid, one cell per item. The bucket overlay sits above the grid in the same Box and appears only
 * while the list is open and the sheet is fully expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AttachMediaSheetContent(
    isBucketListOpen: Boolean,
    isFullyExpanded: Boolean,
    selectedMedia: GalleryMedia?,
    onMediaClick: (GalleryMedia) -> Unit,
    onToggleBucketList: () -> Unit,
    selectedBucket: String,
    onBucketSelected: (String) -> Unit,
    filteredBuckets: List<String>,
    filteredMedia: List<GalleryMedia>,
    onCameraClick: () -> Unit,
    gridState: LazyGridState,
    columnCount: Int,
) {
    val colors = LocalAppColors.current
    // Number of rows built by hand inside the spanning header item.
    val bucketPreviewRows = 2
    // The first rows hold the camera tile plus the seed items
    val seedCount =
        (columnCount * bucketPreviewRows - 1).coerceAtMost(filteredMedia.size)
    // With 3 columns and 2 rows there are 3×2−1 = 5 seed slots, because the camera takes one cell.
    // With 8 items, 5 are seeded and 3 remain. With 2 items, the cap seeds both, none remain, and
    // the hand-built block is a single row.
    val seedItems = filteredMedia.take(seedCount)
    val remainingItems = filteredMedia.drop(seedCount)

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .navigationBarsPadding(),
            state = gridState,
            contentPadding = PaddingValues(
                bottom = 16.dp
            ),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // A single full-width item holds the hand-built rows, so the camera tile can share a
            // row with media cells. These rows are composed together, not lazily.
            item(span = { GridItemSpan(maxLineSpan) }) {
                // Prepends null as the camera marker, then splits the list into rows of
                // columnCount. A null cell renders the camera; any other cell renders a MediaCell.
                Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
                    (listOf<GalleryMedia?>(null) + seedItems).chunked(columnCount).forEach { rowItems ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(1.dp),
                        ) {
                            rowItems.forEach { item ->
                                if (item == null) {
                                    // Weight plus a 1:1 aspect ratio give the camera tile the same
                                    // square size as the media cells. A tap forwards to
                                    // onCameraClick.
                                    LiveCameraPreview(
                                        modifier = Modifier
                                            .weight(1f)
                                            .aspectRatio(1f)
                                            .clickable { onCameraClick() }
                                    )
                                } else {
                                    MediaCell(
                                        media = item,
                                        isSelected = selectedMedia == item,
                                        modifier = Modifier
                                            .weight(1f)
                                            .aspectRatio(1f),
                                        onClick = { onMediaClick(item) }
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Items after the seed rows. Their width comes from the grid column, so only the
            // aspect ratio is set here.
            items(remainingItems) { item ->
                MediaCell(
                    media = item,
                    isSelected = selectedMedia == item,
                    onClick = {
                        onMediaClick(item)
                    },
                    modifier = Modifier.aspectRatio(1f)
                )
            }
        }

        // Requiring full expansion hides the overlay while the sheet is moving or partly open.
        // isBucketListOpen itself is kept, so the list reappears once the sheet is fully expanded
        // again.
        AnimatedVisibility(
            visible = isBucketListOpen && isFullyExpanded,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // A translucent scrim over the grid; a tap on the scrim toggles the list closed
            // through onToggleBucketList.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.text.copy(alpha = 0.5f))
                    .clickable { onToggleBucketList() },
                contentAlignment = Alignment.TopStart
            ) {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.background)
                ) {
                    // Each row selects its bucket, and AttachMediaView then closes the list. The
                    // bucket currently selected is drawn in blue.
                    items(filteredBuckets) { bucket ->
                        Text(
                            modifier = Modifier.clickable { onBucketSelected(bucket) },
                            text = bucket,
                            color = if (bucket == selectedBucket) colors.blue else colors.text
                        )
                    }
                }
            }
        }
    }


}

/**
 * Draws a thumbnail with an optional video-duration badge and a selection overlay. The whole cell
 * is a single click target that forwards to onClick; the caller decides what a tap means.
 */
@Composable
internal fun MediaCell(
    media: GalleryMedia,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val colors = LocalAppColors.current

    Box(
        modifier = modifier.clickable {
            onClick()
        }, contentAlignment = Alignment.TopStart
    ) {
        // Rebuilt on each recomposition. For videos, Coil decodes a single frame taken at 1000 ms
        // as the thumbnail. Crossfade fades the image in once it has loaded.
        val imageRequest = ImageRequest.Builder(context)
            .data(media.uri)
            .apply {
                if (media.isVideo) {
                    decoderFactory(VideoFrameDecoder.Factory())
                    videoFrameMillis(1000L)
                }
            }
            .crossfade(true)
            .build()

        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )

        // Shown only for videos with a known duration string. The text is displayed exactly as
        // given, with no formatting here.
        if (media.isVideo && media.duration != null) {
            Text(
                text = media.duration,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(6.dp)
                    .background(
                        colors.text.copy(alpha = 0.55f),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                style = TextStyle(
                    color = colors.background,
                    fontSize = 11.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = vazirmatn,
                )
            )
        }

        // Drawn after the image and the badge, so the 40%-alpha background-coloured veil and the
        // check icon cover both.
        if (isSelected) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.background.copy(alpha = 0.4f))
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(6.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it.
                Icon(
                    modifier = Modifier
                        .size(22.dp),
                    painter = painterResource(R.drawable.ic_selected),
                    contentDescription = "Icon",
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

/**
 * Shows the back-camera feed in a PreviewView bound to the current lifecycle. Under Compose
 * tooling inspection it shows a grey placeholder with a camera icon instead. The camera is bound
 * when the provider future completes and unbound when the effect is disposed.
 */
@Composable
internal fun LiveCameraPreview(modifier: Modifier = Modifier) {
    // Returns before any CameraX call, so tooling previews never request a camera provider.
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier.background(Color.DarkGray),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_camera),
                contentDescription = null,
                tint = Color.White.copy(alpha = 0.6f),
                modifier = Modifier.size(28.dp)
            )
        }
        return
    }

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Remembered so one PreviewView is both handed to AndroidView and used as the surface
    // provider. The bound Preview draws to this instance.
    val previewView = remember {
        PreviewView(context).apply {
            scaleType = PreviewView.ScaleType.FILL_CENTER
            // COMPATIBLE selects PreviewView's TextureView-based implementation.
            implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        }
    }

    // Keyed on lifecycleOwner, so a new owner disposes the old binding and binds again.
    DisposableEffect(lifecycleOwner) {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        val cameraProviderRef = AtomicReference<ProcessCameraProvider?>(null)
        // A plain flag is enough here because the listener runs on the main executor and onDispose
        // runs during composition on the main thread.
        var disposed = false
        cameraProviderFuture.addListener({
            // The future can complete after the tile has left composition. Binding at that point
            // would start a camera that this effect never unbinds.
            if (disposed) return@addListener
            try {
                val cameraProvider = cameraProviderFuture.get()
                // Stored before binding, so onDispose can still unbind if a later step throws.
                cameraProviderRef.set(cameraProvider)
                val preview = Preview.Builder().build()
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                preview.setSurfaceProvider(previewView.surfaceProvider)
                // unbindAll clears every use case on the process-wide provider before binding, so
                // this preview is the only one bound through it.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview)
            } catch (exc: Exception) {
                // Failures are logged and swallowed, so the composable continues without a camera
                // feed.
                Log.e("AttachMediaView", "Failed to bind camera preview", exc)
            }
        }, ContextCompat.getMainExecutor(context))

        // Setting disposed stops a listener that has not run yet. unbindAll runs only if the
        // provider had already been obtained.
        onDispose {
            disposed = true
            cameraProviderRef.get()?.unbindAll()
        }
    }

    // The factory returns the remembered view, so AndroidView reuses that same instance.
    AndroidView(
        factory = { previewView },
        modifier = modifier
    )
}

/**
 * Not remembered by itself; the caller wraps it in remember so only one derived object is created.
 * It reads both sheet values, so it is false during any drag or animation, even one that ends at
 * Expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun derivedStateOfFullyExpanded(sheetState: SheetState): State<Boolean> =
    derivedStateOf {
        sheetState.currentValue == SheetValue.Expanded && sheetState.targetValue == SheetValue.Expanded
    }

/**
 * Tooling preview with eight mock items, the first one preselected. The header is forced to fully
 * expanded with no selection, so the bucket title shows and Done does not. Its local state copies
 * AttachMediaView's toggle and filter logic but has no sheet and no size check.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
private fun AttachMediaViewPreview() {
    val mockMedia = listOf(
        GalleryMedia(Uri.EMPTY, false, "Recents", null),
        GalleryMedia(Uri.EMPTY, false, "Camera", null),
        GalleryMedia(Uri.EMPTY, true, "Camera", "0:32"),
        GalleryMedia(Uri.EMPTY, false, "Downloads", null),
        GalleryMedia(Uri.EMPTY, false, "Recents", null),
        GalleryMedia(Uri.EMPTY, true, "Downloads", "1:05"),
        GalleryMedia(Uri.EMPTY, false, "Recents", null),
        GalleryMedia(Uri.EMPTY, false, "Recents", null),
    )
    // Starts with the first mock item selected, so the preview shows the selection veil and check
    // icon.
    var selectedMedia by remember { mutableStateOf<GalleryMedia?>(mockMedia[0]) }
    var selectedBucket by remember { mutableStateOf("Recents") }
    var isBucketListOpen by remember { mutableStateOf(false) }
    val allMedia = mockMedia
    val bucketNames = allMedia.map { it.bucketName }.distinct()
    val allBuckets = listOf("Recents") + bucketNames.filter { it != "Recents" }
    val filteredMedia = if (selectedBucket == "Recents") allMedia else allMedia.filter { it.bucketName == selectedBucket }
    ObrilorTheme {
        Column {
            SheetHandleOrBucketSelector(
                isFullyExpanded = true,
                selectedBucket = selectedBucket,
                selectedMedia = null,
                arrowRotation = if (isBucketListOpen) 180f else 0f,
                onToggleBucketList = { isBucketListOpen = !isBucketListOpen }
            )
            AttachMediaSheetContent(
                isBucketListOpen = isBucketListOpen,
                isFullyExpanded = true,
                selectedMedia = selectedMedia,
                onMediaClick = { selectedMedia = if (selectedMedia?.uri == it.uri) null else it },
                onToggleBucketList = { isBucketListOpen = !isBucketListOpen },
                selectedBucket = selectedBucket,
                onBucketSelected = { selectedBucket = it; isBucketListOpen = false },
                filteredBuckets = allBuckets,
                filteredMedia = filteredMedia,
                onCameraClick = {},
                gridState = rememberLazyGridState(),
                columnCount = 3
            )
        }
    }
}
