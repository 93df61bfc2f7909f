/*
 * Holds the state behind a notifications screen: a paged list of every notification, a separate
 * list of unseen ones, and which tab and item are selected. The full list lives in a
 * PaginationState. Its items, loading flag and error are shared out as public flows. Paging, retry
 * and refresh all go through that one object. The unseen list is fetched in a single repository
 * call and can be trimmed locally by id.
 */
package `in`.obrilor.next.viewmodel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.SingleNotificationResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.repository.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val notificationRepository: NotificationRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Shared with allNotificationsState, allNotificationsLoading and allNotificationsError below,
     * so changes here reach observers of those flows.
     */
    private val _allNotificationsState = PaginationState<KeyedItem<SingleNotificationResponse>>()

    val allNotificationsState: MutableStateFlow<List<KeyedItem<SingleNotificationResponse>>> =
        _allNotificationsState.items

    init {
        // The first page is requested as soon as the ViewModel is created.
        loadNextNotificationPage()
    }

    fun loadNextNotificationPage() {
        // Each item's key is the notification's string form plus its index, so equal notifications
        // at different positions still get distinct keys.
        _allNotificationsState.loadNextPage(
            scope = viewModelScope,
            request = { cursor ->
                notificationRepository.myResponse(cursor, "10",context).toGenericResponse{
                    // The list of notifications is taken from notificationsRo in the repository
                    // response.
                    it.notificationsRo
                }
            },
            transform = { notif, index ->
                KeyedItem(
                    key = "${notif}_$index",
                    data = notif
                )
            }
        )
    }

    private val _unseenNotifications =
        MutableStateFlow<List<SingleNotificationResponse>>(emptyList())

    val unseenNotifications: MutableStateFlow<List<SingleNotificationResponse>> = _unseenNotifications

    /**
     * Starts as true so the UI reports loading before the first fetch finishes.
     */
    private val _unseenNotificationsLoading = MutableStateFlow(true)

    val unseenNotificationsLoading: MutableStateFlow<Boolean> = _unseenNotificationsLoading
    val allNotificationsLoading: MutableStateFlow<Boolean> = _allNotificationsState.isLoading
    val allNotificationsError: MutableStateFlow<String?> = _allNotificationsState.error

    fun removeItem(id: String) {
        // Only the local list changes, and every entry with that id is dropped.
        _unseenNotifications.value =
            _unseenNotifications.value.filterNot { it.id == id }
    }
    // STATE
    var expandedItemId by mutableStateOf<String?>(null)
        private set

    /**
     * The screen opens on tab index 2.
     */
    var selectedTabIndex by mutableStateOf(2)
        private set

    fun loadNotificationsRetry() {
        _allNotificationsState.retry()
    }

    fun refreshNotifications() {
        _allNotificationsState.reset()
        // Must run after reset so the new request starts from the reset pagination state.
        loadNextNotificationPage()
    }

    fun loadUnseenNotifications(){
        // The flag is raised only when nothing is shown yet, so reloading a non-empty list keeps
        // it on screen.
        if (_unseenNotifications.value.isEmpty()) {
            _unseenNotificationsLoading.value = true
        }
        viewModelScope.launch {
            when(val state =
                    notificationRepository.unseenNotifications(context)){
                is UiState.Error -> {}
                is UiState.Loading -> {}
                is UiState.Success -> {
                    _unseenNotifications.value = state.data.notificationsRo
                }
            }
            // Runs after every outcome, so an error or loading result still ends the loading state
            // while keeping the old list.
            _unseenNotificationsLoading.value = false
        }
    }

    fun onTabChanged(index: Int) {
        selectedTabIndex = index
        expandedItemId = null // collapse on tab change
    }

    fun toggleExpand(id: String) {
        // Toggling the expanded id collapses it, and any other id replaces it, so at most one item
        // is expanded.
        expandedItemId =
            if (expandedItemId == id) null
            else id
    }
}
