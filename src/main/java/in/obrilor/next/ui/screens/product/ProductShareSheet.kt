/*
 * Builds the share sheet for the current product. It loads the viewer's followings and keeps the
 * selected receivers and the search text in remembered local state, then hands both to ShareSheet
 * and to the grid built by ShareUserGrid. Typing updates the query and starts a user search
 * through the view model, and the grid then switches from followings to search results. Sending
 * shares the message with the first selected user and closes the sheet.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.ui.components.ShareSheet
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.enums.ShareType
import `in`.obrilor.next.utils.toShareLinkId
import `in`.obrilor.next.viewmodel.SingleProductViewModel

internal class ProductShareSheet(
    private val viewModel: SingleProductViewModel,
    private val userDelegate: State<UserInfo>,
    private val productDelegate: State<SingleProductResponse?>,
    private val followingUsersDelegate: State<List<KeyedItem<UserInfo>>>,
    private val usersDelegate: State<List<KeyedItem<UserInfo>>>,
    private val usersLoadingDelegate: State<Boolean>,
    private val followingsLoadingDelegate: State<Boolean>,
    private val usersErrorDelegate: State<String?>,
    private val followingsErrorDelegate: State<String?>
) {

    @Composable
    operator fun invoke() {
        val viewModel = viewModel
        // Keyed on the viewer's id, so followings load once on entry and again only if that id
        // changes.
        LaunchedEffect(userDelegate.value.id) {
            viewModel.loadNextFollowingUsersOrFallback(
                userDelegate.value.id
            )
        }

        // ShareUserGrid writes at most one id here, replacing the whole list on each tap.
        val selectedUsers: MutableState<List<String>> = remember { mutableStateOf(emptyList()) }

        val searchQuery: MutableState<String> = remember { mutableStateOf("") }

        ShareSheet(
            productDelegate.value?.id.toShareLinkId(),

            selectedUsers.value,

            searchQuery.value,

            ShareType.PRODUCT,
            { query: String ->
                setString(searchQuery, query)
                // The true flag is passed with each new query, unlike the grid's load-more call,
                // which leaves it out.
                viewModel.loadNextUsers(query, true)
            },
            ShareUserGrid(
                followingUsersDelegate,
                viewModel,

                userDelegate,
                searchQuery,
                usersDelegate,
                usersLoadingDelegate,
                followingsLoadingDelegate,

                usersErrorDelegate,
                followingsErrorDelegate,
                selectedUsers
            ),
            { message: String ->
                viewModel.shareToUser(message = message, receiverId = selectedUsers.value[0])
                viewModel.shareModalState(false)
            }
        )
    }

    private companion object {
        private fun setString(state: MutableState<String>, s: String) {
            state.value = s
        }
    }
}
