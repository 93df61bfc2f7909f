/*
 * Lays out the body of a voice message bubble: a 40 dp control at the start, then a column holding
 * a waveform seek bar and a time and status row. While uploadProgress is non-null, the control
 * shows a progress ring with a cancel button and seeking is disabled. Otherwise it shows a play or
 * pause button. Playback and seeking go through VoiceMessagePlayer, keyed by messageId and
 * audioUrl, and do nothing when the URL is null. A failed upload adds an error icon that opens a
 * retry or cancel dropdown through the shared showFailedMenuDelegate state.
 */
package `in`.obrilor.next.ui.screens.chat

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.player.VoiceMessagePlayer
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/**
 * All fields are fixed once the object is built, except isPlayingDelegate and
 * showFailedMenuDelegate. Those two are states read during composition, so changes to them redraw
 * this content without a new instance.
 */
internal class AudioMessageBubbleContent(
    private val uploadProgress: Float?,
    private val iconTint: Color,
    private val onCancelUpload: () -> Unit,
    private val audioUrl: String?,
    private val context: Context,
    private val messageId: String,
    private val isActive: Boolean,
    private val isPlayingDelegate: State<Boolean>,
    private val waveform: List<Int>,
    private val progress: Float,
    private val wavePlayedColor: Color,
    private val waveBaseColor: Color,
    private val displayedTime: String,
    private val uploadFailed: Boolean,
    private val colors: AppColors,
    private val onRetryUpload: () -> Unit,
    private val showFailedMenuDelegate: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Upload progress with cancel, or play / pause
            Box(modifier = Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                // Upload mode wins: a non-null uploadProgress hides the play button completely,
                // even if audioUrl is already set.
                if (uploadProgress != null) {
                    // The lambda returns the fraction captured at construction. For example, 0.4f
                    // fills 40% of the ring, drawn over a track at 25% alpha of the same tint.
                    CircularProgressIndicator(
                        progress = { uploadProgress.toFloat() },
                        modifier = Modifier.size(40.dp),
                        color = iconTint,
                        strokeWidth = 2.dp,
                        trackColor = iconTint.copy(alpha = 0.25f)
                    )
                    // The 28 dp cancel button is drawn after the ring in the same centred Box, so
                    // it sits on top of the 40 dp indicator.
                    IconButton(
                        onClick = onCancelUpload,
                        modifier = Modifier.size(28.dp),
                        content = { CancelUploadIcon(iconTint)() }
                    )
                } else {
                    // A null audioUrl makes the tap do nothing, although the button itself stays
                    // enabled.
                    IconButton(
                        onClick = {
                            if (audioUrl != null) {
                                // The pause or play glyph is not taken from this call. It comes
                                // from isActive and isPlayingDelegate when the content recomposes.
                                VoiceMessagePlayer.toggle(context, messageId, audioUrl)
                            }
                        },
                        modifier = Modifier
                            .size(36.dp)
                            .clip(CircleShape)
                            .background(iconTint.copy(alpha = 0.15f)),
                        content = { AudioPlayPauseIcon(
                            isActive,
                            iconTint,
                            isPlayingDelegate
                        )() }
                    )
                }
            }

            // Waveform and time / upload status
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Seeking is enabled only when no upload is in progress. The value received from
                // the seek bar is passed to the player unchanged as its fraction argument.
                WaveformSeekBar(
                    waveform = waveform,
                    progress = progress,
                    playedColor = wavePlayedColor,
                    baseColor = waveBaseColor,
                    enabled = uploadProgress == null,
                    onSeek = { value ->
                        val url = audioUrl
                        if (url != null) {
                            // As with the play button, a seek while audioUrl is null is ignored.
                            VoiceMessagePlayer.seekTo(
                                context = context,
                                id = messageId,
                                url = url,
                                fraction = value
                            )
                        }
                    },
                    modifier = Modifier
                        .width(140.dp)
                        .height(28.dp)
                )

                // The status row uses the same 140 dp width as the waveform, so SpaceBetween puts
                // the error icon under the waveform's far end.
                Row(
                    modifier = Modifier.width(140.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The time text uses the tint at 80% alpha and is shown exactly as passed in.
                    Text(
                        text = displayedTime,
                        style = TextStyle(
                            color = iconTint.copy(alpha = 0.8f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = vazirmatn
                        )
                    )
                    // The error icon depends only on uploadFailed, not on uploadProgress. If both
                    // are set, the progress ring and the error icon appear together.
                    if (uploadFailed) {
                        Box {
                            // Tapping the 16 dp icon sets the shared menu flag to true. Because
                            // clip comes before clickable, the touch feedback is also clipped to a
                            // circle.
                            Icon(
                                imageVector = Icons.Default.Error,
                                contentDescription = "Upload failed",
                                modifier = Modifier
                                    .size(16.dp)
                                    .clip(CircleShape)
                                    .clickable(onClick = { showFailedMenuDelegate.value = true }),
                                tint = colors.errorRed
                            )
                            // The menu is shown while the shared flag is true, and dismissing it
                            // resets the flag to false. The retry and cancel callbacks are passed
                            // through as given and do not reset the flag here.
                            UploadFailedDropdownMenu(
                                expanded = showFailedMenuDelegate.value,
                                onDismiss = { showFailedMenuDelegate.value = false },
                                onRetry = onRetryUpload,
                                onCancel = onCancelUpload
                            )
                        }
                    }
                }
            }
        }
    }
}
