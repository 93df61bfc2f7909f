/*
 * Singleton cache of the user's addresses, loaded from AddressRepository.my() and exposed as flows
 * for the full list and for the default address.
 */
package `in`.obrilor.next.manager

import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.repository.AddressRepository
import com.weltavan.weltavan.models.output.AddressResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class AddressManager @Inject constructor(
    private val repository: AddressRepository
) {

    private val _addresses = MutableStateFlow<List<AddressResponse>>(emptyList())
    val addresses = _addresses

    private val _defaultAddress = MutableStateFlow<AddressResponse?>(null)
    val defaultAddress = _defaultAddress

    suspend fun loadAddresses() {
        when (val result = repository.my()) {
            is UiState.Success -> {
                // On success with null data or null addressesRo, returns without touching either
                // flow, and non-success results are ignored. The sort is stable, so [A no, B yes,
                // C no] becomes [B, A, C], and the default is the first entry with isDefault true.
                val list = result.data?.addressesRo ?: return

                // Sort: default first
                _addresses.value = list.sortedByDescending { it.isDefault }

                // Set default address
                _defaultAddress.value = list.firstOrNull { it.isDefault }
            }

            else -> {}
        }
    }

    /**
     * Resets only the list; defaultAddress keeps its last value.
     */
    fun clearAddresses() {
        _addresses.value = emptyList()
    }
}
