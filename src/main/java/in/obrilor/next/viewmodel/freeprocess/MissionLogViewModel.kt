/*
 * Loads and holds the log entries of one mission for the current user, together with loading,
 * error, refresh and create-video modal flags. The request reads missionId and the user id from
 * userInfo when it runs, so setMissionId must come before getLogByMission. A first load and a
 * refresh share getLogByMission. Its isRefresh flag decides whether isLoading or isRefreshing is
 * cleared when the call ends.
 */
package `in`.obrilor.next.viewmodel.freeprocess

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.MissionLog
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.repository.MissionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.manager.UserManager
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MissionLogViewModel @Inject constructor(
    private val missionRepository: MissionRepository,
    userManager: UserManager,
    @param:ApplicationContext private val context: Context
) : ViewModel() {

    /* ---------- UI State ---------- */
    val isLoading = MutableStateFlow(true)
    val isError = MutableStateFlow(false)
    val errorMessage = MutableStateFlow<String?>(null)
    val isRefreshing = MutableStateFlow(false)

    val createVideoModal = MutableStateFlow(false)
    val missionLog = MutableStateFlow<List<MissionLog>>(emptyList())
    /**
     * Empty until setMissionId is called; a request made before then sends the empty id.
     */
    val missionId = MutableStateFlow("")
    val userInfo = userManager.userInfo


    fun setMissionId(id: String) {
        missionId.value = id
    }

    fun showCreateVideoModal() {
        createVideoModal.value = true
    }

    fun hideCreateVideoModal() {
        createVideoModal.value = false
    }

    /* ---------- Refresh ---------- */
    fun refreshScreen() {
        // A second refresh started before the first one finishes returns here instead of starting
        // another request.
        if (isRefreshing.value) return
        isRefreshing.value = true
        getLogByMission(isRefresh = true)
    }

    /* ---------- API Call ---------- */
    fun getLogByMission(isRefresh: Boolean = false) {
        viewModelScope.launch {

            /* ---------- Reset error ---------- */
            if (isError.value) {
                // After an error, a normal retry shows the loading state again, while a refresh
                // keeps only its own indicator. The error flag and message are cleared before the
                // new request.
                if (!isRefresh) isLoading.value = true
                isError.value = false
                errorMessage.value = null
            }

            when (
                val response =
                    missionRepository.logByMission(
                        userInfo.value.id,
                        missionId.value,
                        context
                    )
            ) {
                is UiState.Success -> {

                    // Replaces the whole list rather than appending, so a refresh shows only the
                    // latest entries.
                    missionLog.value = response.data.missionLogs
                }

                is UiState.Error -> {
                    errorMessage.value = response.message
                    isError.value = true
                }

                is UiState.Loading -> Unit
            }
            // Whatever the outcome, the flag for this kind of call ends false: isRefreshing for a
            // refresh, isLoading otherwise.
            if (isRefresh) isRefreshing.value = false
            else isLoading.value = false
        }
    }
}
