/*
 * Picks what fills the chat screen for one state of the media AnimatedContent. If a media key is
 * set, it shows the full-screen viewer. Otherwise it shows the camera while the view model's
 * camera flag is on, and otherwise the normal thread. The caller builds one instance per
 * composition, holding the screen's state holders and callbacks, then calls invoke with the
 * AnimatedContentScope and the key of the content being drawn. Most State objects are passed on
 * unread, so each is read only where a child reads it. Closing the viewer or the camera works by
 * writing null back to selectedMediaKey or by calling the view model.
 */
package `in`.obrilor.next.ui.screens.chat

import android.content.Context

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.example.netwokmodule.model.Output.MessageResponse
import com.example.netwokmodule.model.Output.UserInfo

import `in`.obrilor.next.ui.components.SwipeRevealState
import `in`.obrilor.next.ui.model.dataClasses.ChatMediaItem
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.enums.CameraEnum
import `in`.obrilor.next.ui.model.enums.CropShape
import `in`.obrilor.next.ui.picker.CameraScreen
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.utils.PermissionRequester
import `in`.obrilor.next.viewmodel.MessageThreadViewModel
import `in`.obrilor.next.viewmodel.PendingMediaUi

import kotlinx.coroutines.CoroutineScope

// Content of the media-viewer AnimatedContent: shows the full-screen viewer, the camera or the thread.
@OptIn(ExperimentalSharedTransitionApi::class)
internal class MessageThreadMediaContent(
    private val sharedTransitionScope: SharedTransitionScope,
    private val viewModel: MessageThreadViewModel,
    private val chatMediaItems: List<ChatMediaItem>,
    private val selectedMediaKey: MutableState<String?>,
    private val cameraState: State<Boolean>,
    private val colors: AppColors,
    private val permissionRequester: PermissionRequester,
    private val context: Context,
    private val swipeReveal: SwipeRevealState,
    private val inputText: State<String>,
    private val listState: LazyListState,
    private val sortedMessages: List<KeyedItem<MessageResponse>>,
    private val conversationId: String,
    private val messagesLoading: State<Boolean>,
    private val messagesError: State<String?>,
    private val openProfile: () -> Unit,
    private val userInfo: State<UserInfo?>,
    private val myInfo: State<UserInfo?>,
    private val pendingMedia: State<Map<String, PendingMediaUi>>,
    private val navController: NavController,
    private val showScrollToBottomButton: State<Boolean>,
    private val scope: CoroutineScope,
    private val unreadCount: State<Int>,
    private val playingMessageItem: KeyedItem<MessageResponse>?,
    private val audioProgress: Float,
    private val isAudioPlaying: State<Boolean>,
    private val playbackSpeed: State<Float>,
    private val deniedPermanently: MutableState<Boolean>,
    private val attachSheetState: State<Boolean>
) {

    /**
     * targetKey is the key AnimatedContent gives this copy of the content, which is not
     * necessarily the current selectedMediaKey. While a transition runs, the outgoing and incoming
     * copies are both composed. So after a dismiss, the viewer copy keeps its old non-null key and
     * stays on screen until its exit animation ends.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, targetKey: String?) {
        // Publishes the shared-transition scope and this content's visibility scope as composition
        // locals, so any composable below can read both scopes without taking them as parameters.
        CompositionLocalProvider(
            localMediaSharedTransitionScope provides sharedTransitionScope,
            localMediaAnimatedVisibilityScope provides animatedContentScope
        ) {
            // The order of checks sets priority: an open viewer hides the camera even if the
            // camera flag is also on, and the thread shows only when neither is active.
            // AnimatedContent is keyed only on the media key, so switching between camera and
            // thread is a plain swap inside the same content, not an animated transition.
            if (targetKey != null) {

                // ── Full-screen chat media viewer ──────────────────────────────────
                ChatMediaFullScreenViewer(
                    mediaItems = chatMediaItems,
                    initialKey = targetKey,
                    onDismiss  = { selectedMediaKey.value = null }
                )

            } else if (cameraState.value) {

                // ── Camera ────────────────────────────────────────────────────────
                CameraScreen( showGallery = false, mode = CameraEnum.BOTH,
                    cropShape = CropShape.NONE, onCaptured = { uri ->
                        viewModel.onMediaSelected(uri)

                        // when the media came from the camera
                        viewModel.hideAttachState()
                        viewModel.hideCamera()
                    },
                    onClose = {
                        viewModel.hideCamera()
                    })

            } else {

                // Scaffold passes its inner padding as it, and that padding is forwarded to the
                // MessageThreadContent instance built here from the same state holders. The
                // arguments are positional, so their order must match that class's constructor.
                Scaffold(
                    content = { MessageThreadContent(
                        colors,
                        viewModel,
                        permissionRequester,
                        context,
                        swipeReveal,
                        inputText,
                        listState,
                        sortedMessages,
                        conversationId,
                        messagesLoading,
                        messagesError,
                        openProfile,
                        userInfo,
                        myInfo,
                        pendingMedia,
                        selectedMediaKey,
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
                    )(it) }
                )
            }
        }
    }
}
