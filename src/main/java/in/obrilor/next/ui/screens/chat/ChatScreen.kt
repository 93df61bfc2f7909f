package `in`.obrilor.next.ui.screens.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.example.netwokmodule.model.Output.ConversationResponse
import com.cytevik.cytevik.utils.DataClass

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.ProfileWithNameAndDesc
import `in`.obrilor.next.ui.theme.localAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.chat.ChatViewModel

@Composable
fun ChatScreen(
    model: ChatViewModel = hiltViewModel(),
    controller: NavController = rememberNavController(),
) {
    val appColors = localAppColors.current
    val searchTextState = remember { mutableStateOf("") }
    val searchText by searchTextState
    val notificationCountState = model.notificationsCount.collectAsState()
    val chats by model.conversationState.collectAsState()
    val chatLoadingState = model.conversationsLoading.collectAsState()
    val chatErrorState = model.conversationsError.collectAsState()
    // Reset to the full list whenever the conversations change
    val chatsListState = remember(chats) { mutableStateOf(chats) }
    var chatsList by chatsListState
    val lifecycleOwner = LocalLifecycleOwner.current

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                model.loadNextConversationPage()
                model.loadNotifications()
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    LaunchedEffect(key1 = searchText) {
        chatsList =
            if (searchText.isNotEmpty()) {
                chats.filter { chat ->
                    chat.data.receiverName.contains(searchText)
                }
            } else {
                chats
            }
    }
    Scaffold(
        topBar = {
            Text(
                text = stringResource(R.string.messages),
                modifier = Modifier.statusBarsPadding().fillMaxWidth(),
                style =
                    TextStyle(
                        fontSize = 16.sp,
                        fontFamily = vazirmatn,
                        fontWeight = FontWeight(500),
                        color = appColors.text,
                        textAlign = TextAlign.Center,
                        textDirection = TextDirection.Rtl,
                    ),
            )
        },
        content =
            { ChatScreenContent(
                appColors,
                model,
                searchTextState,
                controller,
                notificationCountState,
                chatsListState,
                chatLoadingState,
                chatErrorState,
            )(it) },
    )
}

@Composable
internal fun UserMessageItem(
    response: ConversationResponse,
    onClick: () -> Unit,
) {
    val appColors = localAppColors.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.clickable { onClick() }.padding(8.dp),
    ) {
        Text(
            text = DataClass().convertTimeNowForDirectMessage(response.lastUpdated),
            style =
                TextStyle(
                    fontSize = 10.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(300),
                    color = appColors.gray500,
                    textDirection = TextDirection.Rtl,
                ),
        )

        ProfileWithNameAndDesc(
            modifier = Modifier,
            title = response.receiverName,
            desc =
                if (response.isRead) {
                    stringResource(R.string.my_message)
                } else {
                    stringResource(R.string.unread_message)
                },
            profileImage = response.receiverProfilePic,
            profileSize = DpSize(45.dp, 45.dp),
            space = 4.dp,
            fontStyleUserName =
                TextStyle(
                    fontSize = 16.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(500),
                    color = appColors.textGray,
                    textDirection = TextDirection.Rtl,
                ),
            fontStyleDesc =
                TextStyle(
                    fontSize = 10.sp,
                    fontFamily = vazirmatn,
                    fontWeight = FontWeight(400),
                    color = appColors.gray500,
                    textDirection = TextDirection.Rtl,
                ),
        )
    }
}

@Composable
internal fun SystemMessages(
    messages: Int,
    onClick: () -> Unit,
) {
    val appColors = localAppColors.current
    Row(
        modifier =
            Modifier.fillMaxWidth()
                .border(0.5.dp, appColors.stroke, RoundedCornerShape(6.dp))
                .clip(RoundedCornerShape(6.dp))
                .clickable { onClick() }
                .padding(horizontal = 9.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "Back",
            modifier =
                Modifier.size(24.dp).clip(CircleShape).clickable {
                },
            tint = appColors.text,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                Text(
                    text = stringResource(R.string.system_messages),
                    style =
                        TextStyle(
                            fontSize = 14.sp,
                            fontFamily = vazirmatn,
                            fontWeight = FontWeight(700),
                            color = appColors.textGray,
                            textDirection = TextDirection.Rtl,
                        ),
                )
                Text(
                    text = stringResource(R.string.see_system_messages),
                    style =
                        TextStyle(
                            fontSize = 10.sp,
                            fontFamily = vazirmatn,
                            fontWeight = FontWeight(400),
                            color = appColors.gray500,
                            textDirection = TextDirection.Rtl,
                        ),
                )
            }
            Box {
                Icon(
                    painter = painterResource(R.drawable.ic_packet),
                    contentDescription = "Message Packet",
                    modifier = Modifier.size(32.dp),
                    tint = Color.Unspecified,
                )
                if (messages != 0) {
                    Box(
                        modifier =
                            Modifier.align(Alignment.TopEnd)
                                .offset(x = 2.dp, y = 1.dp)
                                .defaultMinSize(minWidth = 13.dp, minHeight = 13.dp)
                                .background(appColors.background, shape = CircleShape)
                                .border(1.dp, appColors.gray, shape = CircleShape)
                                .padding(horizontal = 3.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = if (messages > 99) "99+" else messages.toString(),
                            maxLines = 1,
                            style =
                                TextStyle(
                                    color = appColors.red,
                                    fontSize = 6.sp,
                                    fontWeight = FontWeight(900),
                                    fontFamily = vazirmatn,
                                ),
                        )
                    }
                }
            }
        }
    }
}
