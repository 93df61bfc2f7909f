/*
 * Backs the home screen. On creation it fetches the user's active free item and point balance, and
 * it exposes these alongside the token, user, basket and deep-link flows taken from the managers.
 * Adding a point circle posts a three-second UTC window, then shows the points gained, swaps to
 * the new total and hides the badge. A tooltip loop cycles through point, coin and free-product
 * hints, refreshing the matching data each round, until stopTooltipTimer clears its flag. All work
 * runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package `in`.obrilor.next.viewmodel

import android.content.Context
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.netwokmodule.model.Output.BasketResponse
import com.example.netwokmodule.model.Output.CircleResponse
import com.example.netwokmodule.model.Output.FreeProcessItemResponse
import com.example.netwokmodule.model.Output.PointResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.repository.FreeProcessRepository
import com.example.netwokmodule.repository.PointRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import `in`.obrilor.next.manager.AddressManager
import `in`.obrilor.next.manager.BasketManager
import `in`.obrilor.next.manager.DeepLinkManager
import `in`.obrilor.next.manager.UserManager
import `in`.obrilor.next.ui.model.dataClasses.DeepLinkData
import `in`.obrilor.next.ui.model.enums.CircleType
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class HomeViewModel @Inject constructor(
    private val freeProcessRepository: FreeProcessRepository,
    private val userManager: UserManager,
    private val addressManager: AddressManager,
    private val basketManager: BasketManager,
    private val deepLinkManager: DeepLinkManager,
    private val pointRepository: PointRepository,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Null until getFreeProcess succeeds; a successful response whose data is null sets it back to
     * null.
     */
    private val _gift = MutableStateFlow<FreeProcessItemResponse?>(null)
    val gift: MutableStateFlow<FreeProcessItemResponse?> = _gift

    /**
     * Keeps the last point-circle response so showAddedPoints can read its total after the first
     * delay.
     */
    private val _circle = MutableStateFlow(CircleResponse())

    private val _myPoints = MutableStateFlow(PointResponse())
    val myPoints: MutableStateFlow<PointResponse> = _myPoints

    private val _showTooltip = MutableStateFlow(false)
    val showTooltip: MutableStateFlow<Boolean> = _showTooltip

    private val _showAddedPoints = MutableStateFlow(false)
    val showAddedPoints: MutableStateFlow<Boolean> = _showAddedPoints

    /**
     * Badge text: first "+N" for the points just gained, then the total from the circle response.
     */
    private val _videoPointState = MutableStateFlow("0")
    val videoPointState: MutableStateFlow<String> = _videoPointState

    private val _tooltipState: MutableStateFlow<CircleType> = MutableStateFlow(CircleType.POINT)
    val tooltipState: MutableStateFlow<CircleType> = _tooltipState

    /**
     * These are the managers' own flows, not copies, so any update made through a manager shows up
     * here.
     */
    val token: StateFlow<String?> = userManager.token
    val user: MutableStateFlow<UserInfo> = userManager.userInfo
    val basket: MutableStateFlow<BasketResponse> = basketManager.basket
    val deepLink: MutableStateFlow<DeepLinkData?> = deepLinkManager.deepLink

    private val _tooltipTimer: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Only one loop should run, so each start cancels the previous job.
     */
    private var tooltipJob: Job? = null

    private val tooltipSequence = listOf(
        CircleType.POINT,
        CircleType.COIN,
        CircleType.FREE_PRODUCT,
    )

    /**
     * Never reset, so a restarted loop continues from the type it had reached. It only advances
     * after a full show-and-wait round; a job cancelled mid-round repeats that type.
     */
    private var tooltipIndex = 0

    init {
        // Runs once on creation; user info is loaded separately because it needs a token.
        getFreeProcess()
        myPoints()
    }

    fun loadUserInfo() {
        // Skipped for a null or empty token; the three loads are called in order inside one
        // coroutine.
        if (!token.value.isNullOrEmpty()) {
            viewModelScope.launch {
                userManager.loadUser()
                addressManager.loadAddresses()
                basketManager.loadBasket()
            }
        }
    }

    fun getFreeProcess() {
        viewModelScope.launch {
            // Only a Success state changes anything; other states leave the gift and gift id as
            // they were.
            val state = freeProcessRepository.getActiveByUserResponse(context)
            if (state is UiState.Success) {
                gift.value = state.data
                state.data?.let { userManager.setGiftId(it.id) }
            }
        }
    }

    fun addPointCircle() {
        // UTC timestamps with milliseconds and a literal Z; endAt is startAt plus three seconds,
        // so 12:00:00.000 gives 12:00:03.000.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val startAt = dateFormat.format(calendar.time)
        calendar.add(Calendar.SECOND, 3)
        val endAt = dateFormat.format(calendar.time)

        viewModelScope.launch {
            val state = freeProcessRepository.addPointCircle(context, startAt, endAt)
            if (state is UiState.Success) {
                _circle.value = state.data
                // A point value of 5, for example, shows as "+5".
                videoPointState.value = "+${state.data.point}"
                showAddedPoints()
            }
        }
    }

    /**
     * Timeline: visible with "+N" for 5 s, then the total for 2 s, then hidden.
     */
    private fun showAddedPoints() {
        viewModelScope.launch {
            _showAddedPoints.value = true
            delay(5000.milliseconds)
            videoPointState.value = _circle.value.total
            delay(2000.milliseconds)
            _showAddedPoints.value = false
        }
    }

    /**
     * A failed request leaves the previous balance in place.
     */
    private fun myPoints() {
        viewModelScope.launch {
            val state = pointRepository.my()
            if (state is UiState.Success) {
                _myPoints.value = state.data
            }
        }
    }

    // While the timer runs, refreshes and shows each tooltip type in turn for 10 s, then waits 2 min.
    fun startTooltipTimer() {
        // The flag is only checked at the top of each round, so stopTooltipTimer lets the current
        // show-and-wait finish.
        _tooltipTimer.value = true
        tooltipJob?.cancel()
        _showTooltip.value = false
        tooltipJob = viewModelScope.launch {
            // The first tooltip appears 10 s after start; each round then takes 130 s.
            delay(10000.milliseconds)
            while (_tooltipTimer.value) {
                // The modulo keeps the index in range: index 4 gives 4 % 3 = 1, which is COIN.
                val type = tooltipSequence[tooltipIndex % tooltipSequence.size]
                when(type) {
                    // myPoints and getFreeProcess launch their own coroutines, so the tooltip can
                    // appear before the refresh lands.
                    CircleType.POINT, CircleType.COIN -> {
                        myPoints()
                    }
                    CircleType.FREE_PRODUCT -> {
                        getFreeProcess()
                    }
                }
                _tooltipState.value = type
                _showTooltip.value = true
                delay(10000.milliseconds)
                _showTooltip.value = false
                delay(120000.milliseconds)
                tooltipIndex++
            }
        }
    }

    fun stopTooltipTimer() {
        _tooltipTimer.value = false
    }

    /**
     * Delegates clearing to the manager that owns the deepLink flow.
     */
    fun clearDeepLink() {
        deepLinkManager.clearData()
    }
}
