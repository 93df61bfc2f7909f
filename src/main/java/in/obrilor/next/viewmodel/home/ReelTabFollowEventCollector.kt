package `in`.obrilor.next.viewmodel.home

import `in`.obrilor.next.manager.FollowEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ReelTabFollowEventCollector(
    private val tab: Int,
    private val viewModel: ReelTabViewModel
) : FlowCollector<FollowEvent> {

    override suspend fun emit(value: FollowEvent) {
        if (tab == 0) {
            viewModel.reloadFeed(tab)
        } else {
            viewModel.updateFollowState(value.userId, value.isFollowing)
        }
    }
}
