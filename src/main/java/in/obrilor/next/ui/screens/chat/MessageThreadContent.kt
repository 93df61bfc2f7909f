/*
 * Composes the whole message-thread screen. All of its inputs are hoisted and passed in. The
 * paginated message list comes first, with the header and row factories, then the top and bottom
 * gradient fades, then the top bar with the now-playing bar, and last the input field, so each
 * later layer draws over the earlier ones. User actions are routed to the view model, and media
 * and voice actions first go through the permission requester. Permanent denials are written to
 * deniedPermanently. The attach sheet is composed beside the main layout whenever its state is
 * true.
 */
package `in`.obrilor.next.ui.screens.chat

import android.Manifest
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.MessageResponse
import com.example.netwokmodule.model.Output.UserInfo
import `in`.obrilor.next.ui.components.MessageInput
import `in`.obrilor.next.ui.components.PaginatedLazyColumn
import `in`.obrilor.next.ui.components.SwipeRevealState
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.model.swipeToRevealTimestamp
import `in`.obrilor.next.ui.picker.AttachMediaView
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.utils.GALLERY_PERMISSIONS
import `in`.obrilor.next.utils.PermissionRequester
import `in`.obrilor.next.viewmodel.MessageThreadViewModel
import `in`.obrilor.next.viewmodel.OutgoingContent
import `in`.obrilor.next.viewmodel.PendingMediaUi
import kotlinx.coroutines.CoroutineScope

/**
 * Most inputs are State holders read inside invoke, so changes to them recompose the screen.
 * sortedMessages, playingMessageItem and audioProgress are plain values fixed at construction, so
 * a new instance is needed for them to change.
 */
internal class MessageThreadContent(
    private val colors: AppColors,
    private val viewModel: MessageThreadViewModel,
    private val permissionRequester: PermissionRequester,
    private val context: Context,
    private val swipeReveal: SwipeRevealState,
    private val inputText: State<String>,
    private val listState: LazyListState,
    private val sortedMessages: List<KeyedItem<MessageResponse>>,
    private val conversationId: String?,
    private val messagesLoading: State<Boolean>,
    private val messagesError: State<String?>,
    private val openProfile: () -> Unit,
    private val userInfo: State<UserInfo?>,
    private val myInfo: State<UserInfo?>,
    private val pendingMedia: State<Map<String, PendingMediaUi>>,
    private val selectedMediaKey: MutableState<String?>,
    private val navController: NavController,
    private val showScrollToBottomButton: State<Boolean>,
    private val scope: CoroutineScope,
    private val unreadCount: State<Int>,
    private val playingMessageItem: KeyedItem<MessageResponse>?,
    private val audioProgress: Float,
    private val isAudioPlaying: State<Boolean>,
    private val playbackSpeed: State<Float>,
    private val deniedPermanently: MutableState<Boolean>,
    private val attachSheetState: State<Boolean>,
) {
    /**
     * Only the bottom inset of paddingValues is applied. imePadding then lifts the content above
     * the keyboard, and the top bar handles the status bar itself.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(bottom = paddingValues.calculateBottomPadding())
                .imePadding()
                .background(colors.background)
        ) {
            // The swipe-reveal modifier covers the whole list area. The same state is also handed
            // to each row.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .swipeToRevealTimestamp(swipeReveal)
            ) {
                // The top padding of 100dp and bottom padding of 65dp match the fade overlays, so
                // the oldest and newest messages can scroll clear of the top bar and the input.
                // isNewestFirst matches the row neighbour logic and the scroll-to-item-0 button.
                PaginatedLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    isNewestFirst = true,
                    contentPadding = PaddingValues(
                        start = 8.dp,
                        top = 100.dp,
                        end = 8.dp,
                        bottom = 65.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    error = messagesError.value,
                    onRetry = remember(viewModel) {
                        {
                            // Asks the view model to retry loading messages after an error.
                            viewModel.loadMessageRetry()
                        }
                    },
                    isLoading = messagesLoading.value,
                    items = sortedMessages,
                    onLoadMore = remember(conversationId, viewModel) {
                        {
                            // Without a conversation id, no page is requested.
                            conversationId?.let { viewModel.loadNextMessagePage(it) }
                            // The explicit Unit makes the lambda return Unit rather than let's
                            // nullable result.
                            Unit
                        }
                    },
                    key = remember() {
                        { it: KeyedItem<MessageResponse> -> it.key }
                    },
                    header = MessageThreadProfileHeader(
                        openProfile,
                        userInfo
                    ),
                    content = ThreadMessageRow(
                        sortedMessages,
                        viewModel,
                        myInfo,
                        swipeReveal,
                        openProfile,
                        pendingMedia,
                        userInfo,
                        selectedMediaKey,
                        navController
                    )
                )

                // The button sits 70dp up, just above the 65dp input area, and fades and scales in
                // and out.
                AnimatedVisibility(
                    visible = showScrollToBottomButton.value,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(
                            end = 16.dp,
                            bottom = 70.dp
                        ),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut(),
                    content = ScrollToBottomButton(
                        colors,
                        scope,
                        listState,
                        viewModel,
                        unreadCount
                    )
                )
            }

            // Fades the messages scrolling under the top bar
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .align(Alignment.TopCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            0f to colors.background.copy(alpha = 0.7f),
                            0.7f to colors.background.copy(alpha = 0.55f),
                            1f to Color.Transparent
                        )
                    )
            )

            // Fades the messages scrolling under the input field
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(65.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        brush = Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.75f to colors.background.copy(alpha = 0.55f),
                            1f to colors.background.copy(alpha = 0.75f)
                        )
                    )
            )

            // statusBarsPadding keeps the top bar below the status bar, since the outer Box pads
            // only the bottom.
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .align(Alignment.TopCenter)
                    .padding(
                        horizontal = 8.dp,
                        vertical = 4.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Back pops the navigation back stack.
                TopBar(
                    userInfo = userInfo.value,
                    onBackClick = remember(navController) {
                        {
                            navController.popBackStack()
                        }
                    },
                    onProfileClick = remember(openProfile) {
                        { openProfile() }
                    }
                )

                // The now-playing bar appears under the top bar while any voice message is
                // playing, and expands and shrinks vertically.
                androidx.compose.animation.AnimatedVisibility(
                    visible = playingMessageItem != null,
                    modifier = Modifier.fillMaxWidth(),
                    enter = fadeIn() + expandVertically(),
                    exit = fadeOut() + shrinkVertically(),
                    content = NowPlayingVoiceBar(
                        playingMessageItem,
                        viewModel,
                        audioProgress,
                        sortedMessages,
                        scope,
                        listState,
                        context,
                        myInfo,
                        userInfo,
                        isAudioPlaying,
                        playbackSpeed
                    )
                )
            }

            // The input is drawn last in the Box, so it sits above the list and the bottom fade.
            MessageInput(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                textFieldValue = inputText.value,
                enabled = true,
                maxLines = 5,
                onValueChange = remember(viewModel) {
                    {
                        // Each keystroke goes to the view model, which supplies inputText back.
                        viewModel.onTextChanged(it)
                    }
                },
                onSendClick = remember(viewModel, inputText) {
                    { sendTextMessage(viewModel, inputText) }
                },
                onAttachMediaClick = remember(permissionRequester, context, viewModel) {
                    { requestGalleryAccess(permissionRequester, context, viewModel, deniedPermanently) }
                },
                onVoiceMessageSend = remember(viewModel) {
                    {
                        // The recorded voice value is wrapped as outgoing voice content.
                        viewModel.sendMessage(OutgoingContent.Voice(it))
                    }
                },
                requestAudioPermission = remember(permissionRequester, context) {
                    { requestRecordAudioPermission(permissionRequester, context, deniedPermanently) }
                }
            )
        }

        // The attach sheet is composed after the main Box and outside its padding.
        if (attachSheetState.value) {
            AttachMediaView(
                onDismiss = remember(viewModel) {
                    {
                        // Dismissing the sheet clears the view model's attach state.
                        viewModel.hideAttachState()
                    }
                },
                onCameraClick = remember(permissionRequester, context, viewModel) {
                    { requestCameraAccess(permissionRequester, context, viewModel, deniedPermanently) }
                },
                onMediaSelected = remember(viewModel) {
                    { uri: android.net.Uri ->
                        viewModel.hideAttachState()
                        // The sheet is hidden first, then the chosen media is handed over.
                        viewModel.onMediaSelected(uri)
                    }
                }
            )
        }
    }
}

/**
 * inputText is read at click time, so the text current when Send is pressed is what gets sent.
 */
private fun sendTextMessage(
    viewModel: MessageThreadViewModel,
    inputText: State<String>
) {
    viewModel.sendMessage(OutgoingContent.Text(inputText.value))
}

/**
 * Once the gallery permissions are granted, the attach sheet is shown. The value passed to the
 * second callback is stored in deniedPermanently.
 */
private fun requestGalleryAccess(
    permissionRequester: PermissionRequester,
    context: Context,
    viewModel: MessageThreadViewModel,
    deniedPermanently: MutableState<Boolean>
) {
    permissionRequester(context, GALLERY_PERMISSIONS,
        { viewModel.showAttachSheet() },
        { deniedPermanently.value = it }
    )
}

/**
 * The granted callback does nothing, so the only effect is the request itself and the
 * deniedPermanently update.
 */
private fun requestRecordAudioPermission(
    permissionRequester: PermissionRequester,
    context: Context,
    deniedPermanently: MutableState<Boolean>
) {
    permissionRequester(context,
        arrayOf(Manifest.permission.RECORD_AUDIO),
        { },
        { deniedPermanently.value = it }
    )
}

/**
 * Camera and record-audio are requested together. The success callback opens the camera through
 * the view model.
 */
private fun requestCameraAccess(
    permissionRequester: PermissionRequester,
    context: Context,
    viewModel: MessageThreadViewModel,
    deniedPermanently: MutableState<Boolean>
) {
    permissionRequester(context,
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
        { viewModel.showCamera() },
        { deniedPermanently.value = it }
    )
}
