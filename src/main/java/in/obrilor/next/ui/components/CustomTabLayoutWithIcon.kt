/*
 * Couples a tab row to a horizontal pager so both always show the same page, with a caller slot
 * after the tabs. The pager state is the single source of truth. Tab taps and external
 * selectedIndex changes both animate the pager, and every change of the pager's current page flows
 * back out through onTabSelected. The content lambda receives the page index and is composed
 * inside a full-size box on each page.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.netwokmodule.model.Output.ServiceCategoryResponse
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import kotlinx.coroutines.launch

/**
 * Tabs over a pager, with an [icon] slot beside the tabs. The selected page is reported to [onTabSelected];
 * [selectedIndex], when given, moves the pager. The default tabs are the home feeds (following, explore).
 */
@Composable
fun CustomTabLayoutWithIcon(
    modifier: Modifier = Modifier,
    items: List<ServiceCategoryResponse> = listOf(
        ServiceCategoryResponse(id = "0", name = "دنبال‌شده‌ها"),
        ServiceCategoryResponse(id = "1", name = "برای شما"),
    ),
    selectedIndex: Int? = null,
    onTabSelected: (Int) -> Unit = {},
    selectedTabTextStyle: TextStyle = TextStyle(
        color = LocalAppColors.current.text, fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = vazirmatn
    ),
    tabTextStyle: TextStyle = TextStyle(
        color = LocalAppColors.current.textGray, fontSize = 12.sp, fontWeight = FontWeight(400), fontFamily = vazirmatn
    ),
    userScrollEnabled: Boolean = true,
    divider: @Composable () -> Unit = {},
    icon: @Composable () -> Unit = {},
    content: @Composable (Int) -> Unit,
) {
    // The page count is a lambda over items.size, so the pager follows a changed list. A null
    // selectedIndex starts on page 0.
    val pagerState = rememberPagerState(initialPage = selectedIndex ?: 0) { items.size }
    val scope = rememberCoroutineScope()
    // Keyed on selectedIndex, so it runs only when the caller changes that value. If the user
    // swipes away and the caller keeps passing the same index, the pager is not pulled back.
    LaunchedEffect(selectedIndex) {
        if (selectedIndex != null && selectedIndex != pagerState.currentPage) pagerState.animateScrollToPage(selectedIndex)
    }
    // This runs on first composition with the initial page and again whenever currentPage changes.
    // That includes changes made by swipes, tab taps and selectedIndex, so callers are told about
    // pages they set themselves.
    LaunchedEffect(pagerState.currentPage) { onTabSelected(pagerState.currentPage) }

    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the tabs all width left after the icon slot, which takes only the
            // width it measures to.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.weight(1f),
                containerColor = Color.Transparent,
                indicator = { positions ->
                    if (pagerState.currentPage < positions.size) {
                        Box(
                            Modifier
                                .tabIndicatorOffset(positions[pagerState.currentPage])
                                .padding(horizontal = 16.dp)
                                .height(2.dp)
                                .background(selectedTabTextStyle.color)
                        )
                    }
                },
                divider = divider,
            ) {
                items.forEachIndexed { index, item ->
                    val selected = index == pagerState.currentPage
                    Tab(
                        selected = selected,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(item.name, style = if (selected) selectedTabTextStyle else tabTextStyle, maxLines = 1) },
                    )
                }
            }
            icon()
        }
        // Weight 1f inside the Column gives the pager the height left under the tab row.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
            userScrollEnabled = userScrollEnabled,
        ) { page -> Box(Modifier.fillMaxSize()) { content(page) } }
    }
}
