/*
 * Builds the chat thread screen. It collects the view model's and VoiceMessagePlayer's flows into
 * State objects and derives the image and video list for the viewer, the playing voice item and
 * its progress. It then hands all of these to MessageThreadMediaContent inside a
 * SharedTransitionLayout and an AnimatedContent keyed on the selected media key. Effects start the
 * conversation and load the first page, react to scroll-to-bottom signals and do a one-time
 * initial scroll. Other effects pause voice playback when the host pauses and pause or stop it
 * when the screen leaves composition.
 */
package `in`.obrilor.next.ui.screens.chat

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.example.netwokmodule.model.MessageType
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.player.VoiceMessagePlayer
import `in`.obrilor.next.ui.components.rememberSwipeRevealState
import `in`.obrilor.next.ui.model.dataClasses.ChatMediaItem
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.utils.rememberPermissionRequester
import `in`.obrilor.next.viewmodel.MessageThreadViewModel

/**
 * A chat thread (route args: conversation id, sender id, receiver id): the messages, the input bar
 * with media and voice, the camera, and a full-screen viewer of the chat's images and videos.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun MessageThreadScreen(
    otherUserId: String?,
    otherUserName: String?,
    chatId: String?,
    navController: NavController,
    viewModel: MessageThreadViewModel = hiltViewModel()
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val swipeReveal = rememberSwipeRevealState()
    val permissionRequester = rememberPermissionRequester()
    // A blank otherUserId becomes null, so an empty argument is treated like a missing one: no
    // page is loaded, and an empty string is passed on further down.
    val conversationId = otherUserId?.ifEmpty { null }

    val messages = viewModel.messages.collectAsState()
    val inputText = viewModel.inputText.collectAsState()
    val messagesLoading = viewModel.messagesLoading.collectAsState()
    val messagesError = viewModel.messagesError.collectAsState()
    val userInfo = viewModel.userInfo.collectAsState()
    val myInfo = viewModel.myInfo.collectAsState()
    val pendingMedia = viewModel.pendingMedia.collectAsState()
    val cameraState = viewModel.cameraState.collectAsState()
    val attachSheetState = viewModel.attachSheetState.collectAsState()
    val unreadCount = viewModel.newIncomingCount.collectAsState()
    // Playback state comes from VoiceMessagePlayer itself rather than the view model, so it is
    // whatever the player currently holds, not something owned by this screen.
    val playingId = VoiceMessagePlayer.playingId.collectAsState()
    val isAudioPlaying = VoiceMessagePlayer.isPlaying.collectAsState()
    val playbackSpeed = VoiceMessagePlayer.playbackSpeed.collectAsState()
    val position = VoiceMessagePlayer.positionMs.collectAsState()
    val duration = VoiceMessagePlayer.durationMs.collectAsState()
    // Holds the key of the media item open in the full-screen viewer; null means no viewer. It
    // uses remember, not rememberSaveable, so it is lost on a configuration change.
    val selectedMediaKey = remember { mutableStateOf<String?>(null) }
    val deniedPermanently = remember { mutableStateOf(false) }

    // Newest first, as the list is laid out from the bottom
    val sortedMessages = messages.value
    // Recomputed only when the message list instance changes. Example: newest-first [image C,
    // text, video B, image A] filters to [C, B, A] and reverses to [A, B, C], so the viewer's
    // items run oldest to newest. Each entry carries the message key, its message text (empty if
    // null) and its type.
    val chatMediaItems = remember(sortedMessages) {
        sortedMessages.filter { it.data.messageType == MessageType.IMAGE || it.data.messageType == MessageType.VIDEO }
            .map { ChatMediaItem(it.key, it.data.message.orEmpty(), it.data.messageType) }
            .reversed()
    }
    // A message matches when its id, or its key if the id is null, equals the playing id. The
    // extra null check keeps a null playing id from matching anything.
    val playingMessageItem = sortedMessages.firstOrNull { (it.data.id ?: it.key) == playingId.value && playingId.value != null }
    // Gives the fraction of the clip played: 1500 ms of 6000 ms gives 0.25. With a zero duration
    // it stays 0 instead of dividing by zero.
    val audioProgress = if (duration.value > 0) position.value.toFloat() / duration.value else 0f
    // derivedStateOf makes readers recompose only when the flag flips, not on every scroll step.
    // The button shows once the first visible index is 3 or more.
    val showScrollToBottomButton = remember { derivedStateOf { listState.firstVisibleItemIndex > 2 } }
    // Does nothing until userInfo is loaded and has an id. The empty second argument is passed as
    // is.
    val openProfile: () -> Unit = {
        userInfo.value?.id?.let { navController.navigate(NavScreens.OtherProfileScreen.paramsWithArgs(it, "")) }
    }

    // Enabled only while the viewer is open, so back first closes the viewer. With the viewer
    // closed, back falls through to the normal handling.
    BackHandler(enabled = selectedMediaKey.value != null) { selectedMediaKey.value = null }

    // Keyed on name and chat id, so a new pair restarts the conversation. The first message page
    // is requested only when a conversation id exists.
    LaunchedEffect(otherUserName, chatId) {
        viewModel.startConversation(otherUserName, chatId)
        conversationId?.let { viewModel.loadNextMessagePage(it) }
    }

    // Runs for the life of the composition. Index 0 is the newest message, so scrolling there
    // shows the bottom of the chat, and the new-message counter is cleared after the scroll
    // finishes.
    LaunchedEffect(Unit) {
        viewModel.scrollToBottomSignal.collect {
            listState.animateScrollToItem(0)
            viewModel.resetNewIncomingCount()
        }
    }

    // Keyed on emptiness, so it reruns only when the list goes from empty to filled or back, not
    // on every new message. The view model's flag makes the jump to the newest message happen
    // once.
    LaunchedEffect(sortedMessages.isNotEmpty()) {
        if (sortedMessages.isNotEmpty() && !viewModel.isInitialScrollDone) {
            listState.scrollToItem(0)
            viewModel.markInitialScrollDone()
        }
    }

    // Pauses voice playback whenever the host pauses. The returned disposal also pauses and
    // removes the observer, and a new lifecycle owner registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) VoiceMessagePlayer.pause()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        VoicePlayerLifecycleDisposal(lifecycleOwner, observer)
    }

    // Stops all voice playback once the screen leaves composition.
    DisposableEffect(Unit) {
        VoicePlayerStopDisposal()
    }

    // SharedTransitionLayout supplies the scope passed as the first argument. AnimatedContent
    // composes one MessageThreadMediaContent per target key and hands it its own
    // AnimatedContentScope and key.
    SharedTransitionLayout {
        AnimatedContent(
            targetState = selectedMediaKey.value,
            label = "chatMedia"
        ) { key ->
            MessageThreadMediaContent(
                this@SharedTransitionLayout,
                viewModel,
                chatMediaItems,
                selectedMediaKey,
                cameraState,
                colors,
                permissionRequester,
                context,
                swipeReveal,
                inputText,
                listState,
                sortedMessages,
                conversationId ?: "",
                messagesLoading,
                messagesError,
                openProfile,
                userInfo,
                myInfo,
                pendingMedia,
                navController,
                showScrollToBottomButton,
                scope,
                unreadCount,
                playingMessageItem,
                audioProgress,
                isAudioPlaying,
                playbackSpeed,
                deniedPermanently,
                attachSheetState
            ).invoke(this, key)
        }
    }
}
