package `in`.obrilor.next.viewmodel.upload

import com.example.netwokmodule.model.Output.UiState

import kotlinx.coroutines.flow.FlowCollector

internal class UploadFinishedCollector(
    private val model: UploadViewModel
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Success is set whatever the current state is, even null after a cancel.
        if (value)
            model._uploadState.value = UiState.Success(true)
    }
}
