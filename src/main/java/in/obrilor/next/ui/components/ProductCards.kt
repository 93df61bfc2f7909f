/*
 * Defines two bordered, rounded cards for grids. Both load a cropped network image through Coil,
 * with a loading placeholder and an error image. The generic card takes any URL, image height and
 * body slot. The product card reads the first SKU of the item for its image and price, and reports
 * a tap on the plus icon with the product id, separately from a tap on the whole card.
 */
package `in`.obrilor.next.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.cytevik.cytevik.utils.DataClass
import com.example.netwokmodule.model.Output.SingleProductResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/** Bordered card: an image of [imageHeight] on top and [content] below it. */
@Composable
fun CustomItemCard(
    url: String,
    imageHeight: Dp = 160.dp,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Clip comes before border and clickable, so the ripple stays inside the rounded corners. The
    // bottom padding only spaces the content from the border.
    val colors = LocalAppColors.current
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .border(0.5.dp, colors.stroke, RoundedCornerShape(6.dp))
            .clickable(onClick = onClick)
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The placeholder shows while loading and the error drawable if the URL fails.
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(imageHeight),
            placeholder = painterResource(R.drawable.placeholder_loading),
            error = painterResource(R.drawable.placeholder),
            contentScale = ContentScale.Crop,
        )
        // The slot sits 8dp under the image, from the column's spacing.
        content()
    }
}

/** Product grid card: image, name and price, with a plus icon that hands the product id to [onProductAddIconClick]. */
@Composable
fun ProductItemCard(
    item: SingleProductResponse,
    onProductAddIconClick: (String) -> Unit,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    // Only the first SKU is used; an empty skus list gives null here, and the image and price
    // below fall back from that.
    val sku = item.skus.firstOrNull()
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .border(0.5.dp, colors.stroke, RoundedCornerShape(6.dp))
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // The model may be null when there is no SKU or the SKU has no images.
        AsyncImage(
            model = sku?.images?.firstOrNull()?.url,
            contentDescription = item.name,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
            placeholder = painterResource(R.drawable.placeholder_loading),
            error = painterResource(R.drawable.placeholder),
            contentScale = ContentScale.Crop,
        )
        // The name is capped at two lines and ellipsised, so long names do not change the card's
        // height past that.
        Text(
            item.name,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = TextStyle(color = colors.text, fontSize = 12.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
        )
        Row(
            Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This icon has its own clickable, so a tap on it calls onProductAddIconClick with
            // item.id and does not trigger the card's onClick.
            Icon(
                painterResource(R.drawable.ic_plus), "Add to basket", tint = colors.text,
                modifier = Modifier.size(24.dp).clip(RoundedCornerShape(4.dp)).clickable { onProductAddIconClick(item.id) }
            )
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                Icon(painterResource(R.drawable.ic_toman), null, Modifier.size(12.dp), tint = colors.textGray)
                Text(
                    DataClass().seperatorPrice(sku?.price ?: "0"),
                    style = TextStyle(color = colors.text, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn)
                )
            }
        }
    }
}
