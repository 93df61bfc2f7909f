package `in`.obrilor.next.ui.screens.chat

import `in`.obrilor.next.viewmodel.NotificationViewModel

/** Loads the next page of notifications from the given view model. */
internal class LoadMoreNotifications(
    private val viewModel: NotificationViewModel
) : () -> Unit {
    /**
     * Called by the paginated list when it needs the next page.
     */
    override fun invoke() {
        viewModel.loadNextNotificationPage()
    }
}
