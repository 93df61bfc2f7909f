/*
 * Shows a share sheet for the video selected in a SelectVideoViewModel, where the user picks
 * recipients from followed or searched users and sends a message. The caller passes in Compose
 * state handles. Invoking the class as a composable loads following users for the current user id.
 * It keeps the chosen target ids and the search query in remembered state and hands both to
 * ShareSheet and SelectVideoShareUserGrid. Editing the search stores the query and reloads users,
 * while sending shares the video with the first chosen target and then hides the modal.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideoItemResponse

import `in`.obrilor.next.ui.components.ShareSheet
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.utils.toShareLinkId
import `in`.obrilor.next.viewmodel.freeprocess.SelectVideoViewModel

internal class SelectVideoShareSheet(
    private val viewModel: SelectVideoViewModel,
    private val selectedVideoState: State<VideoItemResponse?>,
    private val userState: State<UserInfo>,
    private val followingUsersState: State<List<KeyedItem<UserInfo>>>,
    private val usersState: State<List<KeyedItem<UserInfo>>>,
    private val usersLoadingState: State<Boolean>,
    private val followingsLoadingState: State<Boolean>,
    private val usersErrorState: State<String?>,
    private val followingsErrorState: State<String?>,
) {
    @Composable
    operator fun invoke() {
        // Keyed on the user id, so the following list loads again only when that id changes, not
        // on every recomposition.
        LaunchedEffect(userState.value.id) {
            viewModel.loadNextFollowingUsersOrFallback(userState.value.id)
        }
        // Remembered so the chosen recipient ids survive recomposition; the list starts empty and
        // the same state object is handed to the user grid.
        val shareTargetsState = remember { mutableStateOf(emptyList<String>()) }
        val queryState = remember { mutableStateOf("") }
        // Link to the selected video, with the current user's id as referral when it is not blank
        val shareLink = buildString {
            append(selectedVideoState.value?.id.toShareLinkId())
            // Example: with user id "u1" the link is the video's share id followed by
            // "?referral=u1"; with a blank id no query string is appended.
            val params = buildList {
                userState.value.id.takeIf { !it.isBlank() }?.let { add("referral" to it) }
            }
            if (params.isNotEmpty()) {
                append("?")
                append(params.joinToString("&") { (key, value) -> "$key=$value" })
            }
        }
        ShareSheet(
            shareLink,
            readShareTargets(shareTargetsState),
            readQuery(queryState),
            onSearchChange = { query: String ->
                onUsersQueryChanged(viewModel = viewModel, queryState = queryState, query = query)
            },
            content = { SelectVideoShareUserGrid(
                followingUsersState,
                viewModel,
                userState,
                queryState,
                usersState,
                usersLoadingState,
                followingsLoadingState,
                usersErrorState,
                followingsErrorState,
                shareTargetsState,
            )(this) },
            onSendClick = { message: String ->
                onShareMessage(
                    message = message,
                    viewModel = viewModel,
                    selectedVideoState = selectedVideoState,
                    shareTargetsState = shareTargetsState,
                )
            },
        )
    }

    companion object {
        internal fun readShareTargets(state: MutableState<List<String>>): List<String> = state.value

        internal fun setShareTargets(
            state: MutableState<List<String>>,
            value: List<String>,
        ) {
            state.value = value
        }

        internal fun readQuery(state: MutableState<String>): String = state.value

        private fun setQuery(
            state: MutableState<String>,
            value: String,
        ) {
            state.value = value
        }

        private fun onUsersQueryChanged(
            viewModel: SelectVideoViewModel,
            queryState: MutableState<String>,
            query: String,
        ) {
            // The query is stored first so the search field shows the new text, then the view
            // model is asked for users matching it.
            setQuery(state = queryState, value = query)
            viewModel.loadNextUsers(query, true)
        }

        private fun onShareMessage(
            message: String,
            viewModel: SelectVideoViewModel,
            selectedVideoState: State<VideoItemResponse?>,
            shareTargetsState: MutableState<List<String>>,
        ) {
            // The video id and cover are each read as nullable, so both are passed as null when no
            // video is selected.
            val videoId = selectedVideoState.value?.id
            viewModel.shareToUser(
                message = message,
                videoId = videoId,
                coverPath = selectedVideoState.value?.cover,
                toUserId = readShareTargets(shareTargetsState)[0],
            )
            // The modal is hidden straight after shareToUser returns, without waiting for any
            // result of the share.
            viewModel.hideShareModal()
        }
    }
}
