package `in`.obrilor.next.viewmodel

import com.example.netwokmodule.model.Output.MessageResponse
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import kotlinx.coroutines.flow.FlowCollector

internal class IncomingMessageCollector(private val viewModel: MessageThreadViewModel) : FlowCollector<MessageResponse> {
    override suspend fun emit(msg: MessageResponse) {
        if (msg.senderID == viewModel.myInfo.value.id) return
        if (msg.senderID != viewModel.currentReceiverId) return

        msg.createdAt = viewModel.utils.timeFromDate(msg.createdAt)
        msg.updatedAt = viewModel.utils.timeFromDate(msg.updatedAt)

        val item = KeyedItem("${msg.id}_${System.currentTimeMillis()}", msg)
        viewModel._messages.addNewItemToStart(item)
        viewModel._newIncomingCount.value++
        viewModel._scrollToBottomSignal.tryEmit(Unit)
    }
}
