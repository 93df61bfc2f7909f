/*
 * A process-wide singleton that shares one upload's state as observable flows and holds its
 * running job. Callers register the job, mark the start with a byte total, push progress, then
 * mark it finished or failed. Once cancelled, later progress, finish and failure updates are
 * ignored until reset clears every flag.
 */
package `in`.obrilor.next.upload

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

object UploadStateHolder {

    private var uploadJob: Job? = null

    val progress = MutableStateFlow<Int?>(0)

    val uploadStartTime = MutableStateFlow(0L)

    val totalBytes = MutableStateFlow(0L)

    val isFinished = MutableStateFlow(false)

    val isCancelled = MutableStateFlow(false)

    val isFailed = MutableStateFlow(false)

    fun registerJob(job: Job) {
        uploadJob = job
    }

    fun updateProgress(value: Int?) {
        // Once the cancelled flag is set, progress stays frozen until reset clears it.
        if (isCancelled.value) return
        progress.value = value
    }

    fun markStarted(totalBytes: Long = 0L) {
        uploadStartTime.value = System.currentTimeMillis()
        this.totalBytes.value = totalBytes
    }

    fun markFinished() {
        if (isCancelled.value) return
        isFinished.value = true
    }

    fun markFailed() {
        if (isCancelled.value) return
        isFailed.value = true
    }

    fun markCancelled() {
        isCancelled.value = true
    }

    fun reset() {
        uploadJob = null
        // Progress starts at 0, but reset leaves it null, so observers can tell a cleared holder
        // from one that reports 0.
        progress.value = null
        isFinished.value = false
        isCancelled.value = false
        isFailed.value = false
        uploadStartTime.value = 0L
        totalBytes.value = 0L
    }

    fun cancelUpload() {
        // Stop actual work
        uploadJob?.cancel()
        uploadJob = null

        // Update shared state
        markCancelled()
    }
}
