/*
 * Builds the body of the chat list screen: a search field bound to searchInput, a system-messages
 * entry that opens notifications, and either an empty-state text or a paginated conversation list.
 * The list's items, loading flag and error all come from states passed in. Retry, refresh and
 * load-more call back into ChatViewModel. Each row is drawn by ConversationListItem, which also
 * receives the filtered list state and the nav controller.
 */
package `in`.obrilor.next.ui.screens.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.ConversationResponse
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.PaginatedLazyColumn
import `in`.obrilor.next.ui.components.SearchField
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.chat.ChatViewModel

internal class ChatScreenContent(
    private val colors: AppColors,
    private val viewModel: ChatViewModel,
    private val searchInput: MutableState<String>,
    private val navController: NavController,
    private val notificationsCount: State<Int>,
    private val filterConversation: MutableState<List<KeyedItem<ConversationResponse>>>,
    private val conversationsLoading: State<Boolean>,
    private val conversationsError: State<String?>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The outer Box fills the whole screen with the background colour. The padding is applied
        // only to the inner column, so the padded area is coloured too.
        Box(modifier = Modifier
            .fillMaxSize()
            .background(colors.background)) {
            // The column applies the given padding first and then imePadding, which adds space for
            // the on-screen keyboard when it is open.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .imePadding(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 8 dp spacer plus the column's 8 dp item spacing puts 16 dp between the
                // column's top and the search field.
                Spacer(modifier = Modifier.height(8.dp))
                // Typing writes straight into searchInput. The list below shows filterConversation
                // as given, and no filtering happens in this class.
                SearchField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    searchDisplay = searchInput.value,
                    color = colors.text,
                    onSearchDisplayChanged = { textSearch ->
                        searchInput.value = textSearch
                    }
                )
                Box(modifier = Modifier.padding(horizontal = 8.dp)) {
                    // The count is read from state on each composition, so a new notification
                    // count redraws this entry.
                    SystemMessages(
                        messages = notificationsCount.value,
                        onClick = {
                            navController.navigate(NavScreens.Notification.route)
                        }
                    )
                }
                // The fixed right-to-left text shows only when the list is empty, nothing is
                // loading and there is no error. An empty list that has an error still goes to
                // PaginatedLazyColumn, with the error passed in.
                if (filterConversation.value.isEmpty() && !conversationsLoading.value && conversationsError.value == null) {
                    Text(
                        text = "چتی یافت نشد!",
                        style = TextStyle(
                            color = colors.stroke,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            textDirection = TextDirection.Rtl,
                            fontFamily = vazirmatn,
                        )
                    )
                } else {
                    // Each row is keyed by its KeyedItem key. The 60 dp bottom content padding
                    // leaves scroll room after the last row. Load-more is handed over as a
                    // LoadMoreConversations object built around the view model.
                    PaginatedLazyColumn(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        items = filterConversation.value,
                        contentPadding = PaddingValues(top = 4.dp, bottom = 60.dp),
                        error = conversationsError.value,
                        onRetry = {
                            viewModel.loadConversationRetry()
                        },
                        onRefresh = {
                            viewModel.refreshConversations()
                        },
                        isLoading = conversationsLoading.value,
                        onLoadMore = LoadMoreConversations(viewModel),
                        key = { it.key },
                        content = { item, index -> ConversationListItem(colors, filterConversation, navController)(item, index) }
                    )
                }
            }
        }
    }
}
