package `in`.obrilor.next.viewmodel.upload

import kotlinx.coroutines.flow.FlowCollector

internal class UploadCancelledCollector(
    private val model: UploadViewModel
): FlowCollector<Boolean> {
    /**
     * A true value clears both the state and the progress. A false value changes nothing.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            model._uploadState.value = null
            model._uploadProgress.value = null
        }
    }
}
