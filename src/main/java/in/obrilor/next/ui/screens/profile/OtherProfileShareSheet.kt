/*
 * Builds the bottom sheet for sharing a profile with other users. On composition it asks the view
 * model for the signed-in user's followings. It keeps the chosen recipient and the search text in
 * remembered state and passes both to ShareSheet along with the share link. Typing stores the
 * query and calls loadNextUsers with it. Once the query is non-empty, the user grid switches from
 * followings to those results.
 */
package `in`.obrilor.next.ui.screens.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.ui.components.ShareSheet
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.enums.ShareType
import `in`.obrilor.next.utils.toShareLinkId
import `in`.obrilor.next.viewmodel.profile.OtherProfileViewModel

/**
 * These small helpers read or write a state's value at call time. Calling them during composition
 * therefore subscribes the caller to that state.
 */
private fun myInfoOf(myInfo: State<UserInfo>): UserInfo = myInfo.value

private fun userOf(user: State<UserInfo>): UserInfo = user.value

private fun listValue(list: MutableState<List<String>>): List<String> = list.value

private fun textValue(text: MutableState<String>): String = text.value

private fun setTextValue(text: MutableState<String>, value: String) {
    text.value = value
}

/**
 * The text is stored before users are requested, so the grid's followings-or-search check sees the
 * new query on its next recomposition. An empty query still triggers a load.
 */
private fun onUsersQueryChanged(
    viewModel: OtherProfileViewModel,
    searchText: MutableState<String>,
    query: String
) {
    setTextValue(searchText, query)
    viewModel.loadNextUsers(query, true)
}

internal class OtherProfileShareSheet(
    private val viewModel: OtherProfileViewModel,
    private val myInfo: State<UserInfo>,
    private val user: State<UserInfo>,
    private val followingUsers: State<List<KeyedItem<UserInfo>>>,
    private val users: State<List<KeyedItem<UserInfo>>>,
    private val usersLoading: State<Boolean>,
    private val followingsLoading: State<Boolean>,
    private val usersError: State<String?>,
    private val followingsError: State<String?>
) {

    @Composable
    operator fun invoke() {
        // Keyed on the signed-in user's id, so the followings load reruns if that id changes while
        // the sheet is composed.
        LaunchedEffect(myInfoOf(myInfo).id) {
            viewModel.loadNextFollowingUsersOrFallback(myInfoOf(myInfo).id)
        }
        // Selection and search text live only as long as this composable stays in composition.
        val selectedUsers = remember { mutableStateOf(emptyList<String>()) }
        val searchText = remember { mutableStateOf("") }

        val shareLink = userOf(user).username.toShareLinkId()

        val selectedShareUsers = listValue(selectedUsers)
        val searchQuery = textValue(searchText)
        // remember(viewModel) keeps one lambda instance across recompositions. That works because
        // the searchText it captures is itself remembered and keeps its identity.
        val onSearchUserChange = remember(viewModel) {
            { query: String ->
                onUsersQueryChanged(
                    viewModel = viewModel,
                    searchText = searchText,
                    query = query
                )
            }
        }
        // Whatever message ShareSheet passes, the callback only hides the sheet through the view
        // model.
        val onDismissSheet = remember(viewModel) {
            { message: String ->
                viewModel.hideShareModal()
            }
        }

        // Arguments are positional: link, selected ids, query, ShareType.PROFILE, search callback,
        // grid content and dismiss callback. The grid shares selectedUsers and searchText with
        // this sheet.
        ShareSheet(
            shareLink,
            selectedShareUsers,
            searchQuery,
            ShareType.PROFILE,
            onSearchUserChange,
            {
                OtherProfileShareUserGrid(
                followingUsers,
                viewModel,
                myInfo,
                searchText,
                users,
                usersLoading,
                followingsLoading,
                usersError,
                followingsError,
                selectedUsers
                )(this)
            },
            onDismissSheet
        )
    }
}
