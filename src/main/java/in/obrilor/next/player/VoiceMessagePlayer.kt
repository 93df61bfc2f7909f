/*
 * Plays one voice message at a time. Each message is identified by the id passed to toggle or
 * seekTo. Starting a different id releases the current ExoPlayer and builds a new one. A listener
 * mirrors playing state and duration into state flows, and a coroutine polls the position every 80
 * ms. A seek on a message that is not loaded yet is held until the new player reaches STATE_READY
 * and its duration is known. stopAll and stopIfPlaying free the player and reset every flow except
 * speed.
 */
package `in`.obrilor.next.player

import android.content.Context

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Single-source audio player for chat voice messages.
 *
 * Only one voice note plays at a time — starting a new one automatically
 * stops the previous. State flows are exposed for UI binding.
 */
object VoiceMessagePlayer {

    /**
     * SupervisorJob keeps the scope usable if one launched job fails.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    private val _playingId = MutableStateFlow<String?>(null)
    val playingId: StateFlow<String?> = _playingId

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying

    private val _playbackSpeed = MutableStateFlow(1f)
    val playbackSpeed: StateFlow<Float> = _playbackSpeed

    private val _positionMs = MutableStateFlow(0L)
    val positionMs: StateFlow<Long> = _positionMs

    private val _durationMs = MutableStateFlow(0L)
    val durationMs: StateFlow<Long> = _durationMs

    private var player: ExoPlayer? = null
    private var pollJob: Job? = null
    /**
     * Holds a seek fraction until the duration is known, because the target needs a real duration.
     */
    private var pendingSeekFraction: Float? = null

    /** Toggle play/pause for the given voice note. Starts a new one if not already active. */
    fun toggle(context: Context, id: String, url: String) {
        // The same id pauses or resumes depending on the mirrored isPlaying flow, rather than
        // restarting the message.
        if (_playingId.value == id) {
            if (_isPlaying.value) {
                player?.pause()
            } else {
                player?.play()
            }
        } else {
            startNew(context, id, url)
        }
    }

    private fun startNew(context: Context, id: String, url: String) {
        release()
        // This clears any stale fraction. seekTo sets its own fraction after this call returns.
        pendingSeekFraction = null
        _playingId.value = id
        _durationMs.value = 0L

        val p = ExoPlayer.Builder(context.applicationContext).build()
        p.setMediaItem(MediaItem.fromUri(url))
        p.prepare()
        p.playWhenReady = true
        // The speed comes from the flow, so a new message keeps a 2x setting.
        p.setPlaybackParameters(PlaybackParameters(_playbackSpeed.value))
        p.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                _isPlaying.value = isPlaying
            }
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) {
                    // Duration can be negative while it is unknown, so it is clamped to zero.
                    _durationMs.value = p.duration.coerceAtLeast(0L)
                    pendingSeekFraction?.let {
                        pendingSeekFraction = null
                        // For example, a 30,000 ms message and fraction 0.25 give a seek to 7,500
                        // ms.
                        val target = (_durationMs.value * it).toLong()
                        p.seekTo(target)
                        _positionMs.value = target
                    }
                }
                if (state == Player.STATE_ENDED) {
                    // Rewinding and pausing at the end means the next toggle replays from the
                    // start.
                    p.seekTo(0)
                    p.pause()
                    _positionMs.value = 0L
                }
            }
        })
        player = p

        pollJob?.cancel()
        pollJob = scope.launch {
            while (isActive) {
                // This reads the field rather than p, so it reports 0 when no player is set.
                _positionMs.value = player?.currentPosition?.coerceAtLeast(0L) ?: 0L
                delay(80.milliseconds)
            }
        }
    }

    /** Toggle between 1x and 2x. Applies immediately if a voice note is loaded. */
    fun toggleSpeed() {
        // Any speed other than exactly 1f switches back to 1f.
        val next = if (_playbackSpeed.value == 1f) 2f else 1f
        _playbackSpeed.value = next
        player?.setPlaybackParameters(PlaybackParameters(next))
    }

    /** Seek to fractional position (0f..1f). Starts the matching voice note if it is not the active one. */
    fun seekTo(context: Context, id: String, url: String, fraction: Float) {
        if (_playingId.value != id) {
            startNew(context, id, url)
            // The fraction is set after startNew, because startNew clears it; the listener applies
            // it on STATE_READY.
            pendingSeekFraction = fraction
            return
        }
        // With an unknown duration the target is 0, which seeks to the start.
        val target = ((player?.duration?.coerceAtLeast(0L) ?: 0L) * fraction).toLong()
        player?.seekTo(target)
        _positionMs.value = target
    }

    fun pause() { player?.pause() }

    /**
     * The flows are left untouched here; callers reset the ones they need.
     */
    private fun release() {
        pollJob?.cancel()
        player?.release()
        player = null
    }

    fun stopAll() {
        release()
        _playingId.value = null
        _isPlaying.value = false
        _positionMs.value = 0L
        _durationMs.value = 0L
    }

    fun stopIfPlaying(id: String) {
        // This does nothing unless the given id is the one currently loaded.
        if (_playingId.value == id) {
            release()
            _playingId.value = null
            _isPlaying.value = false
            _positionMs.value = 0L
            _durationMs.value = 0L
        }
    }
}
