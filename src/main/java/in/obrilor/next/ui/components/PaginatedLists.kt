/*
 * Provides paged lists and grids that ask for the next page as the user nears the end. Each
 * derives a nearEnd flag from the lazy layout info and passes it to a shared effect. That effect
 * calls onLoadMore only when nothing is loading and there is no error. Both lists are wrapped in a
 * box that adds pull-to-refresh only when a refresh callback is given. A footer item after the
 * data shows the loader, or the error with a retry button, so the caller's isLoading and error
 * values drive both the fetch guard and what the footer shows.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/**
 * This counts items for the column and rows for the grid; the grid multiplies it by columns.
 */
private const val LOAD_MORE_THRESHOLD = 3

/**
 * Lazy column that asks [onLoadMore] for the next page when the last items come into view, shows a loader
 * or the [error] with a retry button after the items, optional pull-to-refresh ([onRefresh]) and a [header]
 * placed at the visual top (the end of the list when [isNewestFirst] reverses it).
 */
@Composable
fun <T> PaginatedLazyColumn(
    modifier: Modifier = Modifier,
    items: List<T>,
    isLoading: Boolean,
    error: String?,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    key: (T) -> Any,
    onRefresh: (() -> Unit)? = null,
    state: LazyListState = rememberLazyListState(),
    isNewestFirst: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = if (isNewestFirst) Arrangement.Bottom else Arrangement.Top,
    header: (@Composable () -> Unit)? = null,
    content: @Composable (T, Int) -> Unit,
) {
    // totalItemsCount includes the footer and any header. With 20 items and a footer (21 total),
    // nearEnd turns true once the last visible index reaches 18. An empty list gives 0 >= 1 - 3,
    // which is true, so the first page is requested at once.
    val nearEnd by remember(state) {
        derivedStateOf {
            val info = state.layoutInfo
            (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - LOAD_MORE_THRESHOLD
        }
    }
    // items.size is passed so the check runs again when a page arrives while the user is still
    // near the end.
    LoadMoreEffect(nearEnd, items.size, isLoading, error, onLoadMore)
    // The modifier goes to the wrapper box, not the LazyColumn, so sizing applies to the refresh
    // area.
    RefreshBox(modifier, isLoading, onRefresh) {
        LazyColumn(
            state = state,
            reverseLayout = isNewestFirst,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
        ) {
            // With reverseLayout the first item sits at the bottom. The header is therefore added
            // first in normal order and last in reversed order, so it always appears at the visual
            // top.
            if (header != null && !isNewestFirst) item(key = "header") { header() }
            // Item keys come from the caller's key function. They must be unique and must not
            // equal the strings header or footer used below.
            items(items.size, key = { key(items[it]) }) { content(items[it], it) }
            // The footer is always present, even when empty, so it counts towards totalItemsCount
            // in the nearEnd check.
            item(key = "footer") { PageFooter(isLoading, error, onRetry) }
            if (header != null && isNewestFirst) item(key = "header") { header() }
        }
    }
}

/** Grid counterpart of [PaginatedLazyColumn]: [columns] cells a row, footer across the whole row. */
@Composable
fun <T> PaginatedLazyVerticalGrid(
    modifier: Modifier = Modifier,
    items: List<T>,
    isLoading: Boolean,
    error: String?,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    key: (T) -> Any,
    onRefresh: (() -> Unit)? = null,
    state: LazyGridState = rememberLazyGridState(),
    columns: Int = 2,
    itemContent: @Composable (T) -> Unit,
) {
    // With 2 columns the margin is 6 items. For 20 items plus the footer (21 total), nearEnd turns
    // true once the last visible index reaches 15.
    val nearEnd by remember(state) {
        derivedStateOf {
            val info = state.layoutInfo
            (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - LOAD_MORE_THRESHOLD * columns
        }
    }
    LoadMoreEffect(nearEnd, items.size, isLoading, error, onLoadMore)
    RefreshBox(modifier, isLoading, onRefresh) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            state = state,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            items(items.size, key = { key(items[it]) }) { itemContent(items[it]) }
            // maxLineSpan makes the footer fill a whole row instead of one cell.
            item(key = "footer", span = { GridItemSpan(maxLineSpan) }) { PageFooter(isLoading, error, onRetry) }
        }
    }
}

/**
 * Both lists share this guard, so the call is skipped while loading or while an error is shown.
 * The retry button is the way out of the error state.
 */
@Composable
private fun LoadMoreEffect(nearEnd: Boolean, count: Int, isLoading: Boolean, error: String?, onLoadMore: () -> Unit) {
    // isLoading and error are not keys, so a change in them alone does not restart the check; only
    // a change in nearEnd or count does.
    LaunchedEffect(nearEnd, count) {
        if (nearEnd && !isLoading && error == null) onLoadMore()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RefreshBox(modifier: Modifier, isLoading: Boolean, onRefresh: (() -> Unit)?, content: @Composable () -> Unit) {
    // Without onRefresh there is no pull gesture; content sits in a plain box carrying the
    // modifier.
    if (onRefresh == null) {
        Box(modifier) { content() }
        return
    }
    // refreshing marks that the current load was started by a pull. It is cleared as soon as
    // isLoading becomes false.
    var refreshing by remember { mutableStateOf(false) }
    LaunchedEffect(isLoading) { if (!isLoading) refreshing = false }
    val state = rememberPullToRefreshState()
    // The indicator shows only when refreshing and isLoading are both true, so a load-more fetch
    // (isLoading without a pull) does not show the pull spinner.
    PullToRefreshBox(
        isRefreshing = refreshing && isLoading,
        onRefresh = { refreshing = true; onRefresh() },
        modifier = modifier,
        state = state,
        indicator = { CustomPullIndicator(refreshing && isLoading, state, Modifier.align(Alignment.TopCenter)) },
    ) { content() }
}

@Composable
private fun PageFooter(isLoading: Boolean, error: String?, onRetry: () -> Unit) {
    val colors = LocalAppColors.current
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        // Loading wins over error. When neither applies, the box stays empty apart from its 16dp
        // padding.
        when {
            isLoading -> CustomLoading()
            error != null -> Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(
                    error,
                    style = TextStyle(color = colors.textGray, fontSize = 14.sp, fontFamily = vazirmatn, textAlign = TextAlign.Center, textDirection = TextDirection.Rtl)
                )
                CustomButton(text = "تلاش مجدد", onClick = onRetry)
            }
        }
    }
}
