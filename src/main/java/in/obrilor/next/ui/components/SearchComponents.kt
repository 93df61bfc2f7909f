/*
 * Builds the Compose search UI: a header bar that switches between a search icon and a
 * right-to-left text field, and a results list. ExpandableSearchView keeps no expanded or query
 * state of its own, so the caller owns both and gets changes through callbacks. SearchResults
 * flattens users, shops and products into Search rows and splits them by type into
 * SearchResultTable cards. Each card uses groupConsecutive so user or shop rows share one divided
 * card while every product gets its own card. SearchItemContent picks the row layout per type, and
 * an empty message replaces the list when there are no rows or the bar is expanded.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.example.netwokmodule.model.Output.ShopResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.UserInfo
import com.cytevik.cytevik.utils.DataClass

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.model.Search
import `in`.obrilor.next.ui.model.SearchEnum
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

// ────────────────────────────────────────────────────────────────────────────
// SCREEN LEVEL  – Header search bar
// ────────────────────────────────────────────────────────────────────────────

/**
 * Inline expandable search bar.
 *
 * collapsed → shows a search icon button
 * expanded  → shows a text field + back arrow button
 */
@Composable
fun ExpandableSearchView(
    searchDisplay: String,
    onSearchDisplayChanged: (String) -> Unit,
    onSearchDisplayClosed: () -> Unit,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.text,
) {
    // Remembered so the same requester survives recomposition; it is attached to SearchField below
    // and used by the LaunchedEffect to focus the field once it appears.
    val focusRequester = androidx.compose.runtime.remember { FocusRequester() }
    // Reads expanded as captured in this composition: when it was true the bar is collapsing, so
    // onSearchDisplayClosed runs right after the change is requested; opening the bar never calls
    // it.
    val onToggle = {
        onExpandedChange(!expanded)
        if (expanded) onSearchDisplayClosed()
    }

    // animateContentSize springs the width between the 40dp icon and the weighted text field
    // whenever expanded flips.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End,
        modifier = modifier.animateContentSize(
            animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f)
        ),
    ) {
        if (expanded) {
            IconButton(
                onClick = onToggle,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = "back",
                    tint = color,
                )
            }
            // weight(1f) lets the field take the row's width left over after the back button; the
            // outer focusRequester is chained with the one SearchField attaches itself.
            SearchField(
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                searchDisplay = searchDisplay,
                color = color,
                onSearchDisplayChanged = onSearchDisplayChanged,
            )
        } else {
            // search icon as a clickable box
            SearchIconAnchor(color, onToggle)
        }
    }

    // Keyed on expanded, so it runs after each change is committed; by then SearchField and its
    // focusRequester are in the tree, which requestFocus needs. Collapsing does nothing here.
    LaunchedEffect(expanded) {
        if (expanded) focusRequester.requestFocus()
    }
}

/** Simple search text field that shows a search trailing icon. */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    searchDisplay: String,
    color: Color,
    onSearchDisplayChanged: (String) -> Unit,
) {
    val focusRequester = androidx.compose.runtime.remember { FocusRequester() }
    // Used by the search IME action below to drop focus from the field when the user submits.
    val focusManager = LocalFocusManager.current

    // Fully controlled: the shown text is always searchDisplay, so typed text appears only if the
    // caller passes the value from onSearchDisplayChanged back in. Indicator lines are transparent
    // and the 0.5dp rounded border draws the outline instead; input is laid out right to left.
    TextField(
        value = searchDisplay,
        readOnly = false,
        onValueChange = onSearchDisplayChanged,
        modifier = modifier
            .focusRequester(focusRequester)
            .border(
                width = 0.5.dp,
                color = LocalAppColors.current.lightGray,
                shape = RoundedCornerShape(8.dp)
            ),
        textStyle = TextStyle(
            color = color,
            fontFamily = vazirmatn,
            fontSize = 14.sp,
            textDirection = TextDirection.Rtl,
        ),
        placeholder = {
            Text(
                "جستجو...",
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = color.copy(alpha = 0.5f),
                    fontFamily = vazirmatn,
                    textDirection = TextDirection.Rtl
                )
            )
        },
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = LocalAppColors.current.background.copy(alpha = 0.1f),
            cursorColor = color,
            focusedIndicatorColor = androidx.compose.ui.graphics.Color.Transparent,
            unfocusedIndicatorColor = androidx.compose.ui.graphics.Color.Transparent,
        ),
        trailingIcon = {
            SearchIconAnchor(color) {

            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
        singleLine = true,
    )
}

/** A lightweight anchor for the search icon — no Surface, no IconButton. */
@Composable
private fun SearchIconAnchor(color: Color, onClick: () -> Unit) {
    // Clipping before clickable keeps the click ripple inside the rounded 40dp box, and the 24dp
    // icon is centred in it.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = "Search",
            modifier = Modifier.size(24.dp),
            tint = color,
        )
    }
}

// ────────────────────────────────────────────────────────────────────────────
// LIST LEVEL  – Results list and items
// ────────────────────────────────────────────────────────────────────────────

/**
 * Search results list.
 *
 * Results are grouped by type into [SearchResultTable]s; an empty state is
 * shown when nothing matched or while [expanded] is true.
 */
@Composable
fun SearchResults(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    users: List<UserInfo>,
    shops: List<ShopResponse>,
    products: List<SingleProductResponse>,
    onClick: (Search) -> Unit,
) {
    val appColors = LocalAppColors.current

    // Flattens all three sources into Search rows in the order users, shops, products, recomputed
    // only when one of the lists changes. Shop counts become strings. Products use their first
    // SKU, so one with no SKUs gets an empty image and price, and a missing shopInfo gives an
    // empty description.
    val mainCart = androidx.compose.runtime.remember(users, shops, products) {
        users.map { Search(SearchEnum.USER, it.id, it.username, it.bio, it.profile) }
            .plus(shops.map {
                Search(SearchEnum.SHOP, it.id, it.username, it.description, it.image,
                    it.followersCount.toString(), it.productsCount.toString())
            })
            .plus(products.map {
                val sku = it.skus.firstOrNull()
                Search(
                    SearchEnum.PRODUCT,
                    it.id,
                    title = it.name,
                    desc = it.shopInfo?.description ?: "",
                    image = sku?.images?.firstOrNull()?.url ?: "",
                    price = sku?.price ?: "",
                )
            })
    }

    // contentPadding adds 8dp above and 55dp below the items, on top of the 16dp outer padding,
    // with 12dp between cards.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .background(appColors.background)
            .padding(16.dp),
        contentPadding = PaddingValues(top = 8.dp, bottom = 55.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // groupBy keeps the order in which types first appear, so with all three present the cards
        // come as users, shops, products. Example: 2 users, 0 shops and 3 products give two items,
        // one per type.
        if (mainCart.isNotEmpty() && !expanded) {
            mainCart.groupBy { it.type }.values.forEach { group ->
                item { SearchResultTable(group, onClick) }
            }
        } else {
            // One item covers both cases: while expanded it shows the search hint even if results
            // exist, otherwise the no-results message.
            item { SearchEmptyContent(modifier, appColors, expanded) }
        }
    }
}

/**
 * A bordered card that groups consecutive non-PRODUCT search results
 * (user/shop) together with dividers, and renders PRODUCT items separately.
 */
@Composable
fun SearchResultTable(
    items: List<Search>,
    onClick: (Search) -> Unit,
) {
    val appColors = LocalAppColors.current

    // Each list passed from SearchResults holds one type, so this yields a single group for users
    // or shops, and one single-item group per product.
    val grouped = androidx.compose.runtime.remember(items) {
        items.groupConsecutive()
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Every group starts with an item in groupConsecutive, so first() cannot throw here.
        grouped.forEach { group ->
            val isProduct = group.first().type == SearchEnum.PRODUCT

            if (isProduct) {
                // Each product gets its own bordered, clickable box with no extra padding, since
                // SearchProductItem sets its own height and inner padding.
                group.forEach { result ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(appColors.background, RoundedCornerShape(6.dp))
                            .border(0.5.dp, appColors.stroke, RoundedCornerShape(6.dp))
                            .clickable { onClick(result) },
                        contentAlignment = Alignment.TopStart,
                    ) { SearchItemContent(result) }
                }
            } else {
                // Users or shops share one bordered card; each row inside is clickable on its own
                // and padded by 16dp.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(appColors.background, RoundedCornerShape(6.dp))
                        .border(0.5.dp, appColors.stroke, RoundedCornerShape(6.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    group.forEachIndexed { index, result ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onClick(result) }
                                .padding(16.dp),
                            contentAlignment = Alignment.TopStart,
                        ) { SearchItemContent(result) }

                        // Dividers go only between rows: a run of 3 gets 2 dividers, a single row
                        // none.
                        if (index < group.lastIndex) {
                            HorizontalDivider(thickness = 0.5.dp, color = appColors.stroke)
                        }
                    }
                }
            }
        }
    }
}

// ────────────────────────────────────────────────────────────────────────────
// ITEM LEVEL
// ────────────────────────────────────────────────────────────────────────────

/** Renders one search result row: product with image, or user/shop with profile. */
@Composable
fun SearchItemContent(result: Search) {
    // Products go to SearchProductItem; USER and SHOP share a row with the profile, and only SHOP
    // adds the follower and product counts.
    if (result.type == SearchEnum.PRODUCT) {
        SearchProductItem(
            title = result.title,
            price = result.price,
            image = result.image,
        )
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // With SpaceBetween the counts sit at the row's start and the weighted profile fills
            // the rest.
            if (result.type == SearchEnum.SHOP) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(21.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    ShopInfo(stringResource(R.string.follower), result.followers)
                    ShopInfo(stringResource(R.string.product), result.products)
                }
            }
            // weight(1f) gives the profile block all width left after the shop counts, or the
            // whole row for users.
            ProfileWithNameAndDesc(
                modifier = Modifier.weight(1f),
                title = result.title,
                desc = result.desc,
                shape = CircleShape,
                profileImage = result.image,
                profileSize = DpSize(48.dp, 48.dp),
            )
        }
    }
}

/** Compact horizontal product card used inside [SearchResultTable]. */
@Composable
fun SearchProductItem(title: String, price: String, image: String) {
    val appColors = LocalAppColors.current

    // The fixed 80dp height matches the 80dp image; the text column takes 0.8 of the width and the
    // image 0.2.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .weight(0.8f)
                .fillMaxHeight()
                .padding(8.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.End,
        ) {
            // Capped at two lines with an ellipsis so long names stay inside the 80dp card.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = appColors.text,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = vazirmatn,
                    textAlign = TextAlign.Start,
                    textDirection = TextDirection.Rtl,
                ),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_toman),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = appColors.gray2,
                )
                // The raw price string is formatted by DataClass().seperatorPrice for display; an
                // empty price from a product without SKUs is passed in unchanged.
                Text(
                    text = DataClass().seperatorPrice(price),
                    style = TextStyle(
                        color = appColors.text,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = vazirmatn,
                    ),
                )
            }
        }

        // Shows placeholder_loading while the image loads and placeholder if loading fails. Only
        // the end corners are rounded, matching the card edge the image sits against, and
        // FillBounds stretches the image to the box.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(image)
                .crossfade(true)
                .build(),
            contentDescription = "Product",
            modifier = Modifier
                .weight(0.2f)
                .size(80.dp)
                .clip(RoundedCornerShape(topEnd = 6.dp, bottomEnd = 6.dp)),
            placeholder = painterResource(R.drawable.placeholder_loading),
            error = painterResource(R.drawable.placeholder),
            contentScale = ContentScale.FillBounds,
        )
    }
}

// ────────────────────────────────────────────────────────────────────────────
// PRIVATE HELPERS
// ────────────────────────────────────────────────────────────────────────────

/** A count with its label under it (shop followers / products). */
@Composable
private fun ShopInfo(label: String, value: String) {
    val appColors = LocalAppColors.current
    // Shows the value in bold above its smaller gray label, both centred.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, style = TextStyle(color = appColors.text, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn))
        Text(label, style = TextStyle(color = appColors.textGray, fontSize = 11.sp, fontFamily = vazirmatn))
    }
}

/** Shown instead of results: a hint while typing ([expanded]), otherwise "nothing found". */
@Composable
private fun SearchEmptyContent(modifier: Modifier, appColors: AppColors, expanded: Boolean) {
    // Uses the modifier passed down from SearchResults, so that caller's modifier applies to this
    // box as well.
    Box(modifier.fillMaxWidth().padding(vertical = 48.dp), contentAlignment = Alignment.Center) {
        Text(
            if (expanded) "عبارت مورد نظر را جستجو کنید" else "نتیجه‌ای یافت نشد",
            style = TextStyle(color = appColors.textGray, fontSize = 14.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
        )
    }
}

/** Splits into runs: consecutive non-PRODUCT items share a group, each PRODUCT gets its own. */
private fun List<Search>.groupConsecutive(): List<List<Search>> {
    // Empty input gives no groups, so no caller ever receives an empty run.
    if (isEmpty()) return emptyList()
    val result = mutableListOf<List<Search>>()
    // The first item always opens a run; current is held in result by reference, so later
    // additions to it show up there.
    var current = mutableListOf(this[0])
    result.add(current)
    for (i in 1 until size) {
        val prev = this[i - 1]
        val item = this[i]
        // A run grows only when both neighbours are non-PRODUCT; a PRODUCT on either side starts a
        // new run. Example: USER, SHOP, PRODUCT, PRODUCT, USER gives [USER, SHOP], [PRODUCT],
        // [PRODUCT], [USER].
        if (prev.type != SearchEnum.PRODUCT && item.type != SearchEnum.PRODUCT) {
            current.add(item)
        } else {
            current = mutableListOf(item)
            result.add(current)
        }
    }
    return result
}
