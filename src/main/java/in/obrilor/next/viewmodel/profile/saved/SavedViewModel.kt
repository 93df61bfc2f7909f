/*
 * Holds the paged list of saved videos and its loading flag, both read from one PaginationState.
 * Nothing loads on creation, so the screen must call loadNextVideoPage for the first page and for
 * each page after it.
 */
package `in`.obrilor.next.viewmodel.profile.saved

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.netwokmodule.model.Output.VideoItemResponse
import com.example.netwokmodule.repository.VideoRepository

import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class SavedViewModel @Inject constructor(
    private val videoRepository: VideoRepository
) : ViewModel() {

    // Videos
    private val _videoState = PaginationState<KeyedItem<VideoItemResponse>>()
    val videos: MutableStateFlow<List<KeyedItem<VideoItemResponse>>> = _videoState.items
    val videosLoading = _videoState.isLoading

    /**
     * Requests pages of size "10" with every filter set to null. A missing result or a missing
     * video list becomes an empty list. Each key is the video id plus the item's index, for
     * example "v1_0".
     */
    fun loadNextVideoPage() {
        _videoState.loadNextPage(
            scope = viewModelScope,
            request = { token ->
                videoRepository.find(
                    page = token,
                    size = "10",
                    username = null,
                    userID = null,
                    shopProductID = null,
                    hasShopProduct = null
                ).toGenericResponse { it?.videosRo.orEmpty() }
            },
            transform = { item, index -> KeyedItem(item.id + "_" + index, item) }
        )
    }
}
