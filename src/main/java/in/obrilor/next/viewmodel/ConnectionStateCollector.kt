package `in`.obrilor.next.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(private val viewModel: MessageThreadViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value && viewModel.currentReceiverId != null) {
            viewModel.socketMessageRepository.joinConversation(viewModel.currentReceiverId!!)
        }
    }
}
