/*
 * Singleton holder of the current basket, refreshed from BasketRepository.my() and reset to an
 * empty BasketResponse.
 */
package `in`.obrilor.next.manager

import com.example.netwokmodule.model.Output.BasketResponse
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.repository.BasketRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class BasketManager @Inject constructor(
    private val basketRepository: BasketRepository
) {

    private val _basket = MutableStateFlow(BasketResponse())
    val basket: MutableStateFlow<BasketResponse> = _basket

    suspend fun loadBasket() {
        // Only a Success result replaces the basket; any other state keeps the previous value.
        when (val result = basketRepository.my()) {
            is UiState.Success -> _basket.value = result.data
            else -> {}
        }
    }

    fun clearBasket() {
        _basket.value = BasketResponse()
    }
}
