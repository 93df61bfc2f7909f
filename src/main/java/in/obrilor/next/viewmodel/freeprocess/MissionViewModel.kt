/*
 * Holds the state for a missions screen and exposes each part as a flow for the UI to collect:
 * point totals, the mission list, loading, refresh and error flags, and a rotating title line.
 * Construction starts the title rotation at once. getPoints and getMissions each launch a
 * coroutine in viewModelScope that calls a repository and copies a successful result into its
 * flow. refreshScreen runs both fetches and relies on getMissions to clear the refreshing flag.
 */
package `in`.obrilor.next.viewmodel.freeprocess

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.ListMissionsResponse
import com.example.netwokmodule.model.Output.PointResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.repository.MissionRepository
import com.example.netwokmodule.repository.PointRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.ui.model.dataClasses.SnackBarEvent
import `in`.obrilor.next.utils.Utils
import javax.inject.Inject
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MissionViewModel @Inject constructor(
    private val missionRepository: MissionRepository,
    private val pointRepository: PointRepository,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private val _myPoints = MutableStateFlow(PointResponse())
    val myPoints: MutableStateFlow<PointResponse> = _myPoints

    /**
     * Starts true, so the screen shows loading until the first getMissions finishes. After that,
     * only a retry following an error sets it back to true.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: MutableStateFlow<Boolean> = _isLoading

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: MutableStateFlow<Boolean> = _isRefreshing

    private val _isError = MutableStateFlow(false)
    val isError: MutableStateFlow<Boolean> = _isError

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: MutableStateFlow<String?> = _errorMessage

    private val _showSnackBar = MutableSharedFlow<SnackBarEvent>()
    val showSnackBar: MutableSharedFlow<SnackBarEvent> = _showSnackBar

    private val _missions = MutableStateFlow(ListMissionsResponse())
    val missions: MutableStateFlow<ListMissionsResponse> = _missions

    private val _missionTitle = MutableStateFlow("")
    val missionTitle: MutableStateFlow<String> = _missionTitle
    /**
     * Keeps the rotation coroutine so that a later call to textsRotation cancels the running loop
     * before starting a new one.
     */
    private var textsJob: Job? = null

    val util = Utils()

    init {
        textsRotation()
    }

    // Shows a new random mission title every 3 seconds.
    private fun textsRotation() {
        textsJob?.cancel()
        textsJob = viewModelScope.launch {

            // The loop ends only when its job is cancelled, which includes when viewModelScope is
            // cancelled. The delay is the suspension point where that cancellation takes effect.
            while (true) {
                _missionTitle.value = randomMissionTitles().random()
                delay(3000.milliseconds)
            }
        }
    }

    /**
     * The numbers are drawn again on every tick. nextInt excludes its upper bound, so n1 falls in
     * 250..499, n2 in 10..39 and n3 in 3..14.
     */
    private fun randomMissionTitles(): List<String> {
        val n1 = Random.nextInt(250, 500).toString()
        val n2 = Random.nextInt(10, 40).toString()
        val n3 = Random.nextInt(3, 15).toString()
        return listOf(
            "$n1 اشتراک موفق همین لحظه",
            "این لحظه $n2 نفر سفارش ثبت کردند!",
            "این لحظه $n3 نفر محصول رایگان کردند!",
            "اشتراک به خارج از اپلیکیشن ارزشمندتر",
            "اشتراک داخل اپلیکیشن آسان تر",
            "ساختن ویدیو سخته؟ انتشار مجدد بکن"
        )
    }

    fun getPoints() {
        viewModelScope.launch {
            // Error and Loading results leave the previous points in place.
            when (val state = pointRepository.my()) {
                is UiState.Error -> Unit
                is UiState.Loading -> Unit
                is UiState.Success -> _myPoints.value = state.data
            }
        }
    }

    fun refreshScreen() {
        // Ignores new refreshes while one is in flight. Only getMissions clears this flag, so the
        // indicator follows the mission call and not the points call.
        if (_isRefreshing.value) return
        _isRefreshing.value = true
        getPoints()
        getMissions(isRefresh = true)
    }

    fun getMissions(isRefresh: Boolean = false) {
        viewModelScope.launch {
            // Clears the error before retrying. On a plain load the loading flag is raised again.
            // On a refresh the refresh indicator is already showing.
            if (_isError.value) {
                if (!isRefresh) {
                    _isLoading.value = true
                }
                _isError.value = false
                _errorMessage.value = null
            }
            when (val state = missionRepository.my(context)) {
                is UiState.Error -> {
                    _errorMessage.value = state.message
                    _isError.value = true
                }

                is UiState.Loading -> Unit
                is UiState.Success -> _missions.value = state.data
            }
            // Clears whichever indicator this call owns, whatever the result. For example, a
            // successful refresh moves isRefreshing from true to false and leaves isLoading
            // unchanged.
            if (isRefresh) _isRefreshing.value = false
            else _isLoading.value = false
        }
    }
}
