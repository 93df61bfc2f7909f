package `in`.obrilor.next.ui.screens.chat

import `in`.obrilor.next.viewmodel.NotificationViewModel

/** Loads the next page of notifications from the given view model. */
internal class NotificationScreenNotificationScreenClosure1x4x1x1(
    private val viewModel: NotificationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadNextNotificationPage()
    }
}
