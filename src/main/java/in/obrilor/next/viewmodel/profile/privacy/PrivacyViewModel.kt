/*
 * Shows the user a paged list of blocked users and lets them unblock one. Paging is handed to one
 * PaginationState, and its item, loading and error flows are exposed as public properties. The
 * first page is requested when the view model is created. A successful unblock removes the
 * matching entry from the current list instead of reloading the list.
 */
package `in`.obrilor.next.viewmodel.profile.privacy

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.netwokmodule.model.Output.BlockRo
import com.example.netwokmodule.model.Output.UiState
import com.example.netwokmodule.repository.BlockUserRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.utils.PaginationState
import `in`.obrilor.next.utils.toGenericResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

import kotlinx.coroutines.launch

class  PrivacyViewModel @Inject constructor(
    private val blockRepository: BlockUserRepository,
    @ApplicationContext private val context: Context
) : ViewModel() {


    /**
     * The load, refresh, retry and unblock calls all work on this one paging state.
     */
    private val _userList = PaginationState<KeyedItem<BlockRo>>()
    val userList: MutableStateFlow<List<KeyedItem<BlockRo>>> = _userList.items

    private val _isLoading = MutableStateFlow<Boolean>(true)
    val isLoading = _isLoading

    val usersLoading: MutableStateFlow<Boolean> = _userList.isLoading

    val usersError: MutableStateFlow<String?> = _userList.error


    init {
        loadNextPage()
    }


     fun loadUsersRetry() {
        _userList.retry()
    }

     fun refreshUsers() {
        // The reset happens before the request, so the new load starts from the reset state.
        _userList.reset()
        loadNextPage()
    }


    fun loadNextPage() {
        // Pages of size "10" come from the block repository. Each key joins the blocking value
        // with the item's index, so "u7" at index 3 gives "u7_3".
        _userList.loadNextPage(
            scope = viewModelScope,
            request = { token ->
                blockRepository.blockList(
                    token = token,
                    "10",
                    context = context
                ).toGenericResponse { blockList ->
                    blockList.blocksRo    // List<BlockRo>
                }
            },
            transform = { item, index ->
                KeyedItem(
                    key = item.blocking + "_" + index,
                    data = item
                )
            },
        )
    }


     fun unBlock(userId: String) {
        viewModelScope.launch {
            when (blockRepository.unBlock(userId, context  = context)) {
                is UiState.Error -> {

                }
                is UiState.Loading -> {}
                is UiState.Success -> {
                    // The match uses the blocking field, which holds the same value that was
                    // passed to unBlock. If nothing matches, the list is left unchanged.
                    val item = _userList.items.value.firstOrNull { it.data.blocking == userId }
                    item?.let {_userList.removeItem(it)}
                }
            }
        }
    }


}
