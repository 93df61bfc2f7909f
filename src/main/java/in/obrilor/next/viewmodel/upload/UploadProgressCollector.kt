package `in`.obrilor.next.viewmodel.upload

import com.example.netwokmodule.model.Output.UiState

import kotlinx.coroutines.flow.FlowCollector

internal class UploadProgressCollector(
    private val model: UploadViewModel
): FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Progress that arrives outside a loading upload is dropped. A null value clears the shown
        // progress.
        if (model._uploadState.value is UiState.Loading) {
            model._uploadProgress.value = value
        }
    }
}
