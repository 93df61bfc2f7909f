/*
 * Runs a CameraX capture screen in Compose and hands the caller a Uri for a photo or video that
 * was taken or picked from the gallery. A binding effect keyed on the lifecycle owner and
 * lensFacing attaches a preview and the capture use cases that mode needs to the remembered
 * PreviewView. Shutter gestures call takePhoto or toggleRecording, and these two and the gallery
 * launcher pass every result to deliver, which either calls onCaptured or sets photoToCrop. While
 * photoToCrop is set, MediaPreview replaces the whole camera UI, and clearing it on retake brings
 * the camera back.
 */
package `in`.obrilor.next.ui.picker

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.model.enums.CameraEnum
import `in`.obrilor.next.ui.model.enums.CropShape
import `in`.obrilor.next.utils.UtilsTakePhotoClosure
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * Full-screen CameraX capture. PHOTO: a tap takes a photo; VIDEO: a tap starts/stops recording; BOTH: tap for a
 * photo, hold to record. Photos go through [MediaPreview] to be cropped to [cropShape] (unless NONE) before
 * [onCaptured]; [showGallery] offers picking from the gallery instead.
 */
@Composable
fun CameraScreen(
    modifier: Modifier = Modifier,
    mode: CameraEnum = CameraEnum.PHOTO,
    cropShape: CropShape = CropShape.CIRCLE,
    showGallery: Boolean = true,
    onCaptured: (Uri) -> Unit,
    onClose: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val view = LocalView.current
    // Starts on the back lens. The switch button flips it, which re-keys the binding effect.
    var lensFacing by remember { mutableIntStateOf(CameraSelector.LENS_FACING_BACK) }
    var photoToCrop by remember { mutableStateOf<Uri?>(null) }
    // Set when a recording starts and cleared when it is stopped. It turns the shutter red,
    // disables the lens switch, and makes the next toggle stop instead of start.
    var recording by remember { mutableStateOf<Recording?>(null) }
    // Remembered so the preview view and the use cases survive recomposition and lens switches;
    // the binding effect reattaches these same objects.
    val previewView = remember { PreviewView(context) }
    val imageCapture = remember { ImageCapture.Builder().build() }
    val videoCapture = remember { VideoCapture.withOutput(Recorder.Builder().build()) }
    val executor = remember { ContextCompat.getMainExecutor(context) }
    // Photos are cropped unless cropShape is NONE, and videos never are. Example: a captured JPG
    // with CIRCLE sets photoToCrop and nothing reaches onCaptured yet, while the same photo with
    // NONE, or any video, goes straight to onCaptured.
    val deliver = { uri: Uri, isVideo: Boolean ->
        if (!isVideo && cropShape != CropShape.NONE) photoToCrop = uri else onCaptured(uri)
    }
    // A null uri means the picker closed without a choice, and nothing happens. A pick counts as
    // video when its MIME type starts with video, so picked videos skip cropping like recorded
    // ones, and an unknown type is treated as a photo.
    val gallery = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri?.let { deliver(it, context.contentResolver.getType(it)?.startsWith("video") == true) }
    }

    // Light status bar icons over the camera; restored on leaving
    DisposableEffect(Unit) {
        // In a layout preview the view's context is not an Activity, so the cast would fail; the
        // window is only touched at run time.
        if (!view.isInEditMode) {
            WindowCompat.getInsetsController((view.context as Activity).window, view).isAppearanceLightStatusBars = false
        }
        StatusBarRestoreDisposal(view.isInEditMode, view)
    }

    // Early return while a photo waits for cropping. The camera effect and controls below are not
    // composed, so the binding effect leaves the composition and is set up again when onRetake
    // clears photoToCrop.
    photoToCrop?.let { uri ->
        MediaPreview(modifier = modifier, uri = uri, isVideo = false, shape = cropShape, onConfirm = onCaptured, onRetake = { photoToCrop = null })
        return
    }

    DisposableEffect(lifecycleOwner, lensFacing) {
        val future = ProcessCameraProvider.getInstance(context)
        // getInstance completes asynchronously. bound holds the provider once the listener has
        // run, so CameraPreviewDisposal can reach it, and it is null before that.
        val bound = AtomicReference<ProcessCameraProvider?>(null)
        // The listener runs on the main executor, the thread that CameraX binding calls expect.
        future.addListener({
            val provider = future.get()
            bound.set(provider)
            val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
            // listOfNotNull drops the capture use case the mode does not need: PHOTO binds preview
            // and imageCapture, VIDEO binds preview and videoCapture, and BOTH binds all three.
            val useCases = listOfNotNull(
                preview,
                imageCapture.takeIf { mode != CameraEnum.VIDEO },
                videoCapture.takeIf { mode != CameraEnum.PHOTO },
            )
            // Clears whatever was bound before, such as the previous lens's use cases after a
            // switch, so the remembered use cases can be bound again.
            provider.unbindAll()
            // Ties the camera to lifecycleOwner, so it stops and resumes with that lifecycle. Only
            // IllegalArgumentException is caught here, and other exceptions are not.
            try {
                provider.bindToLifecycle(
                    lifecycleOwner,
                    CameraSelector.Builder().requireLensFacing(lensFacing).build(),
                    *useCases.toTypedArray()
                )
            } catch (e: IllegalArgumentException) {
                Log.e("CameraScreen", "No camera to bind", e) // no such camera: the gallery button still works
            }
        }, executor)
        CameraPreviewDisposal(bound)
    }

    // Each shot goes to its own timestamped JPG in the app cache, and the result reaches deliver
    // as a photo, which may open cropping.
    fun takePhoto() {
        val file = File(context.cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
        imageCapture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            executor,
            UtilsTakePhotoClosure { deliver(it, false) }
        )
    }

    // Works as both start and stop. With a running recording it stops it and clears the state at
    // once, before the file is finalized; otherwise it starts a new timestamped MP4 in the cache.
    fun toggleRecording() {
        recording?.let {
            it.stop()
            recording = null
            return
        }
        val file = File(context.cacheDir, "VID_${System.currentTimeMillis()}.mp4")
        var pending = videoCapture.output.prepareRecording(context, FileOutputOptions.Builder(file).build())
        // Audio is added only when RECORD_AUDIO is already granted. Without that permission the
        // video is recorded without sound.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            pending = pending.withAudioEnabled()
        }
        // The file is delivered only on a Finalize event without an error, which arrives after
        // stop; all other events are ignored.
        recording = pending.start(executor) { event ->
            if (event is VideoRecordEvent.Finalize && !event.hasError()) deliver(Uri.fromFile(file), true)
        }
    }

    Box(modifier.fillMaxSize().background(Color.Black)) {
        // The factory returns the remembered PreviewView, the same view whose surfaceProvider the
        // binding effect uses.
        AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.TopStart).padding(8.dp)) {
            Icon(painterResource(R.drawable.ic_close), contentDescription = "Close", tint = Color.White)
        }
        Row(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showGallery) {
                IconButton(onClick = {
                    gallery.launch(
                        PickVisualMediaRequest(
                            when (mode) {
                                CameraEnum.PHOTO -> ActivityResultContracts.PickVisualMedia.ImageOnly
                                CameraEnum.VIDEO -> ActivityResultContracts.PickVisualMedia.VideoOnly
                                CameraEnum.BOTH -> ActivityResultContracts.PickVisualMedia.ImageAndVideo
                            }
                        )
                    )
                }) { Icon(Icons.Filled.PhotoLibrary, contentDescription = "Gallery", tint = Color.White) }
            } else {
                // When there is no gallery button, a 48dp spacer fills its slot so SpaceBetween
                // keeps the shutter in the middle.
                Spacer(Modifier.size(48.dp))
            }
            // Shutter button: a white ring whose fill is white, or red while recording.
            Box(
                Modifier
                    .size(72.dp)
                    .border(4.dp, Color.White, CircleShape)
                    .padding(8.dp)
                    .background(if (recording != null) Color.Red else Color.White, CircleShape)
                    .pointerInput(mode) {
                        // PHOTO: a tap shoots. VIDEO: each tap starts or stops recording. BOTH: a
                        // tap shoots, a long press starts recording, and onPress stops it when the
                        // finger lifts. Trace for BOTH: press and hold past the long-press
                        // timeout, and recording starts; on release tryAwaitRelease returns true
                        // with recording set, so it stops. A plain tap in BOTH finds recording
                        // null at release, so only takePhoto runs. A cancelled press returns false
                        // and leaves a recording running.
                        detectTapGestures(
                            onTap = { if (mode == CameraEnum.VIDEO) toggleRecording() else takePhoto() },
                            onLongPress = { if (mode == CameraEnum.BOTH && recording == null) toggleRecording() },
                            onPress = { if (tryAwaitRelease() && mode == CameraEnum.BOTH && recording != null) toggleRecording() },
                        )
                    }
            )
            // Disabled while recording, because a lens change re-keys the binding effect, and its
            // unbindAll would cut off the running recording's use case.
            IconButton(
                enabled = recording == null,
                onClick = {
                    lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT
                    else CameraSelector.LENS_FACING_BACK
                }
            ) { Icon(Icons.Filled.Cameraswitch, contentDescription = "Switch camera", tint = Color.White) }
        }
    }
}
