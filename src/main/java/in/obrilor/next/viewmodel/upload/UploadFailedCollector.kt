package `in`.obrilor.next.viewmodel.upload

import com.example.netwokmodule.model.Output.UiState

import kotlinx.coroutines.flow.FlowCollector

internal class UploadFailedCollector(
    private val model: UploadViewModel
): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only an upload that is still loading becomes an error, so a late failure never replaces
        // a success or a cleared state.
        if (value && model._uploadState.value is UiState.Loading) {
            model._uploadState.value =
                UiState.Error("خطا در آپلود")
        }
    }
}
