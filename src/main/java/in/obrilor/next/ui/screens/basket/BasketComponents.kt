/*
 * Draws one basket entry as a Jetpack Compose row, with a weighted text column beside a product
 * image and an optional remove icon. BasketItem holds no state of its own: every tap goes to a
 * callback passed in by the caller, and the caller keeps the quantity and availability. BasketItem
 * passes the same Skus and isUnavailable flag down to the private SizeAndQuantity and PriceTag
 * composables. Each composable reads its own palette from LocalAppColors, so the colours follow
 * whichever theme provides that local.
 */
package `in`.obrilor.next.ui.screens.basket

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.example.netwokmodule.model.Output.Skus
import com.cytevik.cytevik.utils.DataClass
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/**
 * The whole row is clickable through onClick, and the remove icon has a clickable of its own, so a
 * tap on the icon runs onRemoveClick and not the row handler. A null skus still renders: the name
 * shows as empty and the image falls back to the placeholder painters.
 */
@Composable
fun BasketItem(
    modifier: Modifier = Modifier,
    skus: Skus?,
    quantity: Int?,
    showRemove: Boolean = true,
    showSizeSelector: Boolean = true,
    isUnavailable: Boolean = false,
    onRemoveClick: () -> Unit,
    onDecreaseClick: () -> Unit,
    onIncreaseClick: () -> Unit,
    onClick: () -> Unit
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clipToBounds()
            .clickable(onClick = onClick)
            .padding(4.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives this column all the width left after the image row. A long product name
        // is then cut with an ellipsis instead of pushing the image out of the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.dp),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = "Icon",
                    tint = colors.text
                )
                // The Elvis fallback shows an empty name when skus is null, not the text "null".
                Text(
                    text = skus?.name ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = colors.text,
                        fontSize = 14.sp,
                        fontFamily = vazirmatn,
                        fontWeight = FontWeight(500),
                    )
                )
            }
            // The template has no fallback, so a null skus prints the literal word null after the
            // order-code label.
            Text(
                text = "${stringResource(R.string.order_code)} ${skus?.SKU}",
                style = TextStyle(
                    color = colors.text,
                    fontSize = 10.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = vazirmatn,
                    textDirection = TextDirection.Rtl
                )
            )
            // The quantity stepper is shown only when showSizeSelector is true; otherwise a small
            // read-only quantity line is shown. skus?.name is passed as the size, so the chip
            // inside SizeAndQuantity shows the product name and is left out when skus is null.
            // isUnavailable is inverted into enabled, which turns off both stepper buttons.
            if (showSizeSelector) {
                SizeAndQuantity(
                    size = skus?.name,
                    quantity = quantity,
                    enabled = !isUnavailable,
                    onDecreaseClick = onDecreaseClick,
                    onIncreaseClick = onIncreaseClick
                )
            } else {
                // A null quantity prints as null here, because Kotlin string templates call
                // toString on null.
                Text(
                    text = "${stringResource(R.string.quantity)} $quantity",
                    style = TextStyle(
                        color = colors.text,
                        fontSize = 8.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = vazirmatn,
                        textDirection = TextDirection.Rtl
                    )
                )
            }
            // This Spacer works as a 0.5dp divider line. Padding comes before background in the
            // modifier chain, so the line is inset 4dp at each end instead of running the full
            // width.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .padding(horizontal = 4.dp)
                    .background(colors.stroke)
            )
            // The availability flag is passed through so the price area can show the zero and
            // struck-through layout.
            PriceTag(skus = skus, isUnavailable = isUnavailable)
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the first image URL is used, and crossfade is off, so the image appears at once
            // when loaded. FillBounds stretches the image to the fixed 85×118dp box without
            // keeping its aspect ratio.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(skus?.images?.firstOrNull()?.url)
                    .crossfade(false)
                    .build(),
                contentDescription = "Product",
                modifier = Modifier
                    .size(width = 85.dp, height = 118.dp)
                    .clip(RoundedCornerShape(4.dp)),
                placeholder = painterResource(R.drawable.placeholder_loading),
                error = painterResource(R.drawable.placeholder),
                contentScale = ContentScale.FillBounds
            )
            // When showRemove is false, the image row holds only the picture.
            if (showRemove) {
                Icon(
                    painter = painterResource(R.drawable.ic_remove),
                    contentDescription = "Icon",
                    modifier = Modifier
                        .size(20.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onRemoveClick),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Shows a minus, count and plus stepper next to an optional size chip. When enabled is false, no
 * clickable modifier is attached at all, so taps on the buttons are ignored, and their tint
 * switches to gray300 to show this. The caller's callbacks decide the new quantity, because the
 * count shown here is whatever quantity is passed in.
 */
@Composable
private fun SizeAndQuantity(
    size: String?,
    quantity: Int?,
    enabled: Boolean = true,
    onDecreaseClick: () -> Unit,
    onIncreaseClick: () -> Unit
) {
    val colors = LocalAppColors.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .height(24.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colors.stroke)
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_minus),
                contentDescription = "Icon",
                modifier = Modifier
                    .size(18.dp)
                    .clip(CircleShape)
                    .then(if (enabled) Modifier.clickable(onClick = onDecreaseClick) else Modifier),
                tint = if (enabled) colors.text else colors.gray300
            )
            // quantity.toString() on a null Int gives the text null, not an empty string.
            Text(
                text = quantity.toString(),
                style = TextStyle(
                    color = colors.textGray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = vazirmatn,
                )
            )
            Icon(
                painter = painterResource(R.drawable.ic_plus),
                contentDescription = "Icon",
                modifier = Modifier
                    .size(18.dp)
                    .clip(CircleShape)
                    .then(if (enabled) Modifier.clickable(onClick = onIncreaseClick) else Modifier),
                tint = if (enabled) colors.text else colors.gray300
            )
        }
        // The chip is composed only for a non-null size. Its clickable has an empty lambda, so a
        // tap shows the press ripple but does nothing.
        size?.let {
            Box(
                modifier = Modifier
                    .defaultMinSize(minWidth = 26.dp)
                    .height(26.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colors.blue)
                    .clickable(onClick = {})
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = size,
                    style = TextStyle(
                        color = colors.background,
                        fontSize = 10.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = vazirmatn,
                    )
                )
            }
        }
    }
}

/**
 * Shows the price row. When the item is unavailable, the main figure is the formatted "0" in red,
 * and the real price follows in smaller struck-through text. A new DataClass is built for each
 * formatted value, and skus?.price is turned into a string before formatting, so a null skus
 * passes the text null to seperatorPrice.
 */
@Composable
private fun PriceTag(
    skus: Skus?,
    isUnavailable: Boolean
) {
    val colors = LocalAppColors.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_toman),
                contentDescription = "Icon",
                modifier = Modifier.size(15.dp),
                tint = Color.Unspecified
            )
            // The colour and the value both switch on the same flag, so the red colour only ever
            // goes with the zero amount.
            Text(
                text = if (isUnavailable) DataClass().seperatorPrice("0") else DataClass().seperatorPrice(
                    skus?.price.toString()
                ),
                style = TextStyle(
                    color = if (isUnavailable) colors.red else colors.text,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = vazirmatn
                )
            )
            // The struck-through original price exists only in the unavailable case. When the item
            // is available, the single figure above is the real price.
            if (isUnavailable) {
                Text(
                    text = DataClass().seperatorPrice(
                        skus?.price.toString()
                    ),
                    style = TextStyle(
                        color = colors.text,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = vazirmatn,
                        textDecoration = TextDecoration.LineThrough
                    )
                )
            }
        }
        // SpaceBetween pushes this label to the opposite end of the row from the currency icon and
        // the amounts.
        Text(
            text = stringResource(R.string.price),
            style = TextStyle(
                color = colors.text,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
                fontFamily = vazirmatn
            )
        )
    }
}
