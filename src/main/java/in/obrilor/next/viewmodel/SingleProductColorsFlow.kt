package `in`.obrilor.next.viewmodel

import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.ui.model.extractColors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SingleProductColorsFlow(
    private val flow: Flow<SingleProductResponse?>
) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        flow.collect { collector.emit(it?.skus?.extractColors().orEmpty()) }
    }
}
