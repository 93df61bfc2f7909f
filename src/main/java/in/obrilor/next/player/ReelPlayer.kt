/*
 * Wraps a single ExoPlayer that is built on first use and kept until release. Media is read
 * through the shared disk cache and is prepared without starting, so the caller decides when
 * playback begins. Pause and resume share a flag, so resumePlayer only plays after a pausePlayer
 * call. After releasePlayer, the next getExoPlayer call builds a fresh instance.
 */
package `in`.obrilor.next.player

import android.content.Context

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class ReelPlayer @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val reelPlayerCache: ReelPlayerCache,
) {
    private var player: ExoPlayer? = null
    private var wasPlaying: Boolean = false

    private fun createPlayer(): ExoPlayer {
        val trackSelector = DefaultTrackSelector(context)

        // Buffers at least 5 s and at most 10 s ahead. Playback starts once 2 s are buffered, or 5
        // s after a rebuffer.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                5_000,
                10_000,
                2_000,
                5_000
            )
            .build()

        return ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build().apply {
                volume = 1f
            }
    }

    /**
     * Get or create the player instance
     */
    fun getExoPlayer(): ExoPlayer {
        // This lazily builds the player, which is also how a new one appears after releasePlayer.
        if (player == null) {
            player = createPlayer()
        }
        return player!!
    }

    /**
     * Set ad media item to the player
     */
    fun setAdMediaItemToPlayer(videoUrl: String) {
        val player = getExoPlayer()
        val mediaItem = MediaItem.fromUri(videoUrl)
        // Reading through the cache factory lets a URL that was already fetched be served from
        // disk instead of the network.
        val mediaSource = ProgressiveMediaSource.Factory(reelPlayerCache.cacheDataSourceFactory)
            .createMediaSource(mediaItem)
        with(player) {
            setMediaSource(mediaSource)
            prepare()
            // The media is prepared but not started; the caller must call play or set
            // playWhenReady.
            playWhenReady = false
        }
    }

    /**
     * Stop the player and clear its media items
     */
    fun stopPlayer() {
        player?.apply {
            stop()
            clearMediaItems()
        }
    }

    fun pausePlayer() {
        player?.pause()
        // The flag is set whether or not playback was running, so the next resumePlayer will start
        // it.
        wasPlaying = true
        player?.playWhenReady = false
    }

    fun resumePlayer() {
        // Resume acts only once per pause, and a second call does nothing until pausePlayer runs
        // again.
        if(wasPlaying){
            player?.play()
            wasPlaying = false
        }
    }

    fun setPlaybackSpeed(speed: Float) {
        player?.setPlaybackSpeed(speed)
    }

    fun mute() {
        player?.volume = 0f
    }

    fun unmute() {
        player?.volume = 1f
    }


    fun releasePlayer() {
        player?.release()
        player = null
        // Cleared so that a resume after release does not start the next player.
        wasPlaying = false
    }
}
