package `in`.obrilor.next.ui.components

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import `in`.obrilor.next.ui.model.dataClasses.RecordedAudio
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File

private const val MIN_VOICE_MS = 1000L

/**
 * Chat composer: attach button, text field, and a send button while there is text; otherwise a microphone
 * that records a voice message while held (amplitudes sampled every 100 ms, 0..100) and sends it on release.
 */
@Composable
fun MessageInput(
    modifier: Modifier = Modifier,
    textFieldValue: String,
    enabled: Boolean = true,
    maxLines: Int = 5,
    onValueChange: (String) -> Unit,
    onSendClick: () -> Unit,
    onAttachMediaClick: () -> Unit,
    onVoiceMessageSend: (RecordedAudio) -> Unit,
    requestAudioPermission: () -> Unit,
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val onVoice by rememberUpdatedState(onVoiceMessageSend)
    val onNeedPermission by rememberUpdatedState(requestAudioPermission)
    var recording by remember { mutableStateOf(false) }
    var elapsed by remember { mutableLongStateOf(0L) }
    val style = TextStyle(color = colors.text, fontSize = 14.sp, fontFamily = vazirmatn, textDirection = TextDirection.Content)

    Row(
        modifier
            .background(colors.background, RoundedCornerShape(24.dp))
            .border(0.5.dp, colors.stroke, RoundedCornerShape(24.dp))
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        IconButton(onClick = onAttachMediaClick, enabled = enabled && !recording) {
            Icon(Icons.Filled.AttachFile, "Attach", tint = colors.textGray)
        }
        Box(Modifier.weight(1f).padding(vertical = 12.dp)) {
            if (recording) {
                Text("● %d:%02d".format(elapsed / 60000, elapsed / 1000 % 60), style = style.copy(color = colors.red))
            } else {
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    maxLines = maxLines,
                    textStyle = style,
                    cursorBrush = SolidColor(colors.blue),
                )
                if (textFieldValue.isEmpty()) Text("پیام...", style = style.copy(color = colors.gray))
            }
        }
        if (textFieldValue.isNotBlank()) {
            IconButton(onClick = onSendClick, enabled = enabled) {
                Icon(Icons.AutoMirrored.Filled.Send, "Send", tint = colors.blue)
            }
        } else {
            Box(
                Modifier
                    .size(40.dp)
                    .background(if (recording) colors.red else colors.blue, CircleShape)
                    .pointerInput(enabled) {
                        if (!enabled) return@pointerInput
                        detectTapGestures(onPress = {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                onNeedPermission()
                                return@detectTapGestures
                            }
                            val file = File(context.cacheDir, "voice_${System.currentTimeMillis()}.m4a")
                            val recorder = newRecorder(context)
                            try {
                                recorder.apply {
                                    setAudioSource(MediaRecorder.AudioSource.MIC)
                                    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                                    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                                    setOutputFile(file.absolutePath)
                                    prepare()
                                    start()
                                }
                            } catch (e: Exception) {
                                // The microphone is busy or can't record: nothing is recorded
                                recorder.release()
                                return@detectTapGestures
                            }
                            val waveform = mutableListOf<Int>()
                            val start = System.currentTimeMillis()
                            recording = true
                            try {
                                coroutineScope {
                                    val sampler = launch {
                                        while (isActive) {
                                            elapsed = System.currentTimeMillis() - start
                                            waveform += recorder.maxAmplitude * 100 / 32767
                                            delay(100)
                                        }
                                    }
                                    tryAwaitRelease()
                                    sampler.cancel()
                                }
                            } finally {
                                // Also when the press is cancelled: the microphone is freed
                                recording = false
                                runCatching { recorder.stop() }
                                recorder.release()
                            }
                            val duration = System.currentTimeMillis() - start
                            if (duration >= MIN_VOICE_MS) onVoice(RecordedAudio(file, duration, waveform)) else file.delete()
                        })
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.Mic, "Record", tint = colors.background)
            }
        }
    }
}

private fun newRecorder(context: Context): MediaRecorder =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else @Suppress("DEPRECATION") MediaRecorder()
