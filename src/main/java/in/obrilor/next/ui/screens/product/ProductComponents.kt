/*
 * Holds the composable sections of the product page: title and price, color and size pickers,
 * attributes, description, reviews, shop and shipping, plus the pager dots and close icon.
 * Sections take the palette from LocalAppColors and build their text through the shared style
 * helper, so text uses the vazirmatn family with right-to-left direction. Sections that would show
 * an empty list return before drawing their title, so nothing of them appears. Data comes in as
 * parameters and user actions leave as callbacks; none of these functions holds state of its own.
 */
package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.cytevik.cytevik.utils.DataClass
import com.example.netwokmodule.model.Output.Attribute
import com.example.netwokmodule.model.Output.CommentItemResponse
import com.example.netwokmodule.model.Output.Description
import com.example.netwokmodule.model.Output.ShopInfoResponse
import com.example.netwokmodule.model.Output.ShopProductsNewResponse
import com.example.netwokmodule.model.Output.SingleProductResponse
import com.example.netwokmodule.model.Output.Skus
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomLoading
import `in`.obrilor.next.ui.model.dataClasses.KeyedItem
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/**
 * Shared text style uses the palette text color, 14sp and weight 400 unless given. Weight is a
 * plain number, so 700 gives bold and 600 semi-bold.
 */
@Composable
private fun style(color: Color = LocalAppColors.current.text, size: Int = 14, weight: Int = 400) = TextStyle(
    color = color, fontSize = size.sp, fontWeight = FontWeight(weight),
    fontFamily = vazirmatn, textDirection = TextDirection.Rtl
)

/**
 * Bold 16sp heading, full width, padded 12dp sideways and 6dp vertically, used above the list
 * sections.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(text = text, modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp), style = style(size = 16, weight = 700))
}

/** Name, price and stock of the product at its current SKU. */
@Composable
fun ProductTitleSection(product: SingleProductResponse?, currentSku: Skus?) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // A null product shows an empty name.
        Text(text = product?.name.orEmpty(), style = style(size = 16, weight = 700))
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Icon(painterResource(R.drawable.ic_toman), contentDescription = null, modifier = Modifier.size(15.dp), tint = Color.Unspecified)
            // With no current SKU the price falls back to the string 0 before going through
            // seperatorPrice.
            Text(text = DataClass().seperatorPrice(currentSku?.price ?: "0"), style = style(size = 20, weight = 700))
        }
        // The stock line appears only when stock parses as an integer; a null SKU, a null stock or
        // non-numeric text hides it.
        currentSku?.stock?.toIntOrNull()?.let {
            Text(text = stringResource(R.string.in_stock, it), style = style(colors.textGray, 12))
        }
    }
}

/** Color swatches of the product. */
@Composable
fun ProductColorSection(colors: List<Color>, selectedColor: Color, onColorSelected: (Color) -> Unit) {
    val appColors = LocalAppColors.current
    // An empty list skips both the title and the row.
    if (colors.isEmpty()) return
    SectionTitle("رنگ")
    LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Null keys make positions the item keys, and the content type helper gives every swatch
        // the same null type. A new ColorSwatchItem is built for each index on each composition.
        items(
            colors.size,
            null,
            ColorSwatchItemContentType(
                ColorSwatchDefaultContentType, colors
            )
        ) { index ->
            ColorSwatchItem(
                colors, selectedColor, appColors, onColorSelected
            ).invoke(this, index)
        }
    }
}

/** Size chips of the product. */
@Composable
fun ProductSizeSection(sizes: List<String>, selectedSize: String, onSizeSelected: (String) -> Unit) {
    val colors = LocalAppColors.current
    if (sizes.isEmpty()) return
    SectionTitle("سایز")
    LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Mirrors the color row, with null keys, a shared content type and a SizeChipItem per
        // index.
        items(
            sizes.size,
            null,
            SizeChipItemContentType(
                SizeChipDefaultContentType, sizes
            )
        ) { index ->
            SizeChipItem(
                sizes, selectedSize, colors, onSizeSelected
            ).invoke(this, index)
        }
    }
}

/** The product's attributes as "name: value" lines. */
@Composable
fun ProductFeaturesSection(attributes: List<Attribute>) {
    val colors = LocalAppColors.current
    if (attributes.isEmpty()) return
    SectionTitle("ویژگی‌ها")
    // The border sits between two paddings: the outer 12dp insets the box from the screen edges,
    // and the inner 12dp spaces the text from the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .border(0.5.dp, colors.stroke, RoundedCornerShape(6.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Each attribute becomes one 12sp line joining name and value with a colon.
        attributes.forEach { Text(text = "${it.name}: ${it.value}", style = style(size = 12)) }
    }
}

/** The seller's description blocks: title, paragraph and image. */
@Composable
fun MoreDetail(description: List<Description>) {
    if (description.isEmpty()) return
    SectionTitle(stringResource(R.string.description))
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // In each block, the title and image show only when non-null and non-blank, and the
        // paragraph only when non-blank, so a block of blanks draws nothing.
        description.forEach { block ->
            block.title?.takeIf { it.isNotBlank() }?.let { Text(text = it, style = style(weight = 600)) }
            if (block.paragraph.isNotBlank()) Text(text = block.paragraph, style = style(size = 12))
            block.image?.takeIf { it.isNotBlank() }?.let {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}

/** The first reviews, with the way to all of them and to writing one. */
@Composable
fun ProductReviewSummary(
    comments: List<KeyedItem<CommentItemResponse>>,
    isLoading: Boolean,
    errorMessage: String?,
    loadRetry: () -> Unit,
    showModalState: (String) -> Unit,
    onLoadBottomSheet: (Boolean) -> Unit
) {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The count is the size of the comments list passed in.
        Text(text = "نظرات (${comments.size})", style = style(size = 16, weight = 700))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Both links go through onLoadBottomSheet. The first passes true; the second passes
            // false and appears only when there is at least one comment.
            Text(text = "ثبت نظر", modifier = Modifier.clickable { onLoadBottomSheet(true) }, style = style(colors.blue, 12))
            if (comments.isNotEmpty()) Text(
                text = "مشاهده همه",
                modifier = Modifier.clickable { onLoadBottomSheet(false) },
                style = style(colors.blue, 12)
            )
        }
    }
    when {
        // The spinner and the error text only replace an empty list, so when comments are already
        // present they still show during a reload or after an error. The error text is tappable
        // and calls loadRetry.
        isLoading && comments.isEmpty() -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CustomLoading() }
        errorMessage != null && comments.isEmpty() -> Text(
            text = errorMessage,
            modifier = Modifier.fillMaxWidth().clickable(onClick = loadRetry).padding(12.dp),
            style = style(colors.textGray, 12)
        )

        else -> comments.take(3).forEach { item ->
            ReviewItem(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                comment = item.data,
                onMoreClick = { showModalState(item.data.id) }
            )
        }
    }
}

/** One review: the reviewer, buyer badge, text and the report action. */
@Composable
fun ReviewItem(modifier: Modifier = Modifier, comment: CommentItemResponse, onMoreClick: () -> Unit) {
    val colors = LocalAppColors.current
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The avatar falls back to the user icon when loading fails.
            AsyncImage(
                model = comment.userInfo?.profile,
                contentDescription = null,
                modifier = Modifier.size(28.dp).clip(CircleShape),
                error = painterResource(R.drawable.ic_user),
                contentScale = ContentScale.Crop
            )
            // Weight 1 lets the name take the spare width, pushing the badge and the more icon to
            // the far side of the row.
            Text(text = comment.userInfo?.username.orEmpty(), modifier = Modifier.weight(1f), style = style(size = 12, weight = 600))
            // The buyer badge shows only when isBuyer is true.
            if (comment.isBuyer) Text(text = "خریدار", style = style(colors.blue, 10))
            Icon(
                painter = painterResource(R.drawable.ic_more_dots),
                contentDescription = "more",
                tint = colors.text,
                modifier = Modifier.size(18.dp).clickable(onClick = onMoreClick)
            )
        }
        // The review text shows in full, with no line limit.
        Text(text = comment.comment, style = style(size = 12))
    }
}

/** The shop of the product with a row of its other products. */
@Composable
fun ShopSection(
    shopInfo: ShopInfoResponse,
    shopProducts: ShopProductsNewResponse?,
    onProductClick: (String) -> Unit,
    onShopClick: () -> Unit
) {
    val colors = LocalAppColors.current
    // The whole header row is one click target for onShopClick; the padding comes after clickable,
    // so the click area includes it.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onShopClick).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        AsyncImage(
            model = shopInfo.image,
            contentDescription = null,
            modifier = Modifier.size(44.dp).clip(CircleShape),
            error = painterResource(R.drawable.placeholder),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(text = shopInfo.name, style = style(weight = 700))
            // The followers count is shown as is, followed by the localized follower word.
            Text(text = "${shopInfo.followersCount} ${stringResource(R.string.follower)}", style = style(colors.textGray, 12))
        }
    }
    LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The count uses orEmpty, so a null shopProducts gives zero items and the lambda body,
        // with its non-null assertion, never runs.
        items(shopProducts?.shopProductsPreviewRo.orEmpty().size) { index ->
            val product = shopProducts!!.shopProductsPreviewRo[index]
            // Tapping a thumbnail passes that product's id to onProductClick.
            Column(modifier = Modifier.width(100.dp).clickable { onProductClick(product.id) }) {
                AsyncImage(
                    model = product.skus.firstOrNull()?.images?.firstOrNull()?.url,
                    contentDescription = null,
                    modifier = Modifier.size(100.dp).clip(RoundedCornerShape(6.dp)),
                    placeholder = painterResource(R.drawable.placeholder_loading),
                    error = painterResource(R.drawable.placeholder),
                    contentScale = ContentScale.Crop
                )
                // Names are cut to one line with an ellipsis to fit the 100dp column.
                Text(text = product.name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = style(size = 10))
            }
        }
    }
}

/** Shipping note of the product page. */
@Composable
fun ShippingSection() {
    val colors = LocalAppColors.current
    // Uses the same bordered box layout as the features section, showing two fixed string
    // resources.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .border(0.5.dp, colors.stroke, RoundedCornerShape(6.dp))
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(text = stringResource(R.string.delivery_price), style = style(weight = 600))
        Text(text = stringResource(R.string.shipping_desc), style = style(colors.textGray, 12))
    }
}

/** Dots of a pager, the current page highlighted. */
@Composable
fun PagerIndicator(pagerState: PagerState, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    // A single page or none shows no dots.
    if (pagerState.pageCount < 2) return
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // The current page's dot is 8dp in the text color; the others are 6dp in the stroke color.
        repeat(pagerState.pageCount) { page ->
            Box(
                modifier = Modifier
                    .size(if (page == pagerState.currentPage) 8.dp else 6.dp)
                    .clip(CircleShape)
                    .background(if (page == pagerState.currentPage) colors.text else colors.stroke)
            )
        }
    }
}

@Composable
fun CloseIcon() {
    // Tinted white regardless of theme.
    Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.White)
}
