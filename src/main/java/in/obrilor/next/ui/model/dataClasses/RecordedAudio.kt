/*
 * Bundles an audio file with its duration in milliseconds and integer waveform samples.
 */
package `in`.obrilor.next.ui.model.dataClasses

import java.io.File

data class RecordedAudio(
    val file: File,
    val durationMs: Long,
    val waveform: List<Int>
)
