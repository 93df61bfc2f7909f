/*
 * Stateless Compose pieces for a profile page: a header bar, a block of counts with the avatar, a
 * video cell for a grid, and a shop preview card. Each one reads theme colours from LocalAppColors
 * when it is composed and sets its text in one shared font family. None of them keeps state of its
 * own. Every tap is passed back through a lambda parameter, so the caller decides what navigation,
 * deletion or preview happens. Images load through Coil's AsyncImage with a loading placeholder
 * drawable and a separate error drawable.
 */
package `in`.obrilor.next.ui.screens.profile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.example.netwokmodule.model.Output.ShopProductsNewResponse
import com.example.netwokmodule.model.Output.UserInfo
import com.example.netwokmodule.model.Output.VideoItemResponse
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/** Top bar of a profile: username in the middle, shop and basket icons at the start, a menu icon at the end. */
@Composable
fun ProfileHeader(
    title: String,
    showBasket: Boolean = false,
    isBasketEmpty: Boolean = true,
    @DrawableRes menuRes: Int? = null,
    showShop: Boolean = false,
    onShopClick: () -> Unit = {},
    onBasketClick: () -> Unit = {},
    onMenuClick: () -> Unit = {},
) {
    val colors = LocalAppColors.current
    // The Box lets its children overlap. The icon row is pinned to the start, the title is centred
    // on the whole 48 dp bar, and the menu button is pinned to the end. The title therefore stays
    // in the same place whether zero, one or both start icons are shown.
    Box(Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 8.dp)) {
        Row(Modifier.align(Alignment.CenterStart), verticalAlignment = Alignment.CenterVertically) {
            if (showShop) {
                IconButton(onClick = onShopClick) {
                    Icon(painterResource(R.drawable.ic_market), "Shop", Modifier.size(22.dp), tint = colors.text)
                }
            }
            if (showBasket) {
                IconButton(onClick = onBasketClick) {
                    // The icon depends on isBasketEmpty: true draws ic_bag, false draws
                    // ic_basket_bag. Neither is drawn unless showBasket is true.
                    Icon(
                        painterResource(if (isBasketEmpty) R.drawable.ic_bag else R.drawable.ic_basket_bag),
                        "Basket", Modifier.size(22.dp), tint = colors.text
                    )
                }
            }
        }
        Text(
            title,
            Modifier.align(Alignment.Center),
            style = TextStyle(color = colors.text, fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn)
        )
        // A null menuRes leaves out the whole button, so onMenuClick can only fire when the caller
        // passes a drawable id.
        if (menuRes != null) {
            IconButton(onClick = onMenuClick, modifier = Modifier.align(Alignment.CenterEnd)) {
                Icon(painterResource(menuRes), "Menu", Modifier.size(22.dp), tint = colors.text)
            }
        }
    }
}

/** A count with its label below, e.g. followers. */
@Composable
fun ProfileInfoColumn(title: String, value: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // The clickable sits on the Column, so the value and the label below it form a single tap
    // target.
    Column(modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, style = TextStyle(color = colors.text, fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn))
        Text(title, style = TextStyle(color = colors.textGray, fontSize = 12.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl))
    }
}

/** Avatar, name, bio and the posts / followers / followings counts of a user. */
@Composable
fun ProfileInfo(
    user: UserInfo?,
    postsCount: String,
    onPreviewClick: () -> Unit,
    onFollowersClick: (String) -> Unit,
    onFollowingClick: (String) -> Unit,
) {
    val colors = LocalAppColors.current
    // A null user is replaced by a default-built UserInfo, so the layout still renders. Counts,
    // names and the id passed to the click callbacks then come from UserInfo's defaults.
    val info = user ?: UserInfo()
    Column(Modifier.fillMaxWidth().padding(horizontal = 10.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The posts count arrives as a ready string, and its click lambda is empty, so tapping
            // it does nothing.
            ProfileInfoColumn(stringResource(R.string.post), postsCount, Modifier.weight(1f)) {}
            // The follower count is turned into text with toString. A tap forwards info.id, so the
            // caller knows whose follower list to open.
            ProfileInfoColumn(stringResource(R.string.follower), info.followersCount.toString(), Modifier.weight(1f)) {
                onFollowersClick(info.id)
            }
            // This label is a string literal instead of a stringResource lookup like the other
            // two. A tap forwards info.id to onFollowingClick.
            ProfileInfoColumn("دنبال شونده", info.followingsCount.toString(), Modifier.weight(1f)) {
                onFollowingClick(info.id)
            }
            // All four cells use weight(1f), so each takes a quarter of the row width. The avatar
            // sits in the fourth cell.
            Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                // The image is cropped to a 72 dp circle. clip comes before border, so the 0.5 dp
                // stroke follows the circle's edge. A tap calls onPreviewClick.
                AsyncImage(
                    model = info.profile,
                    contentDescription = info.username,
                    placeholder = painterResource(R.drawable.placeholder_loading),
                    error = painterResource(R.drawable.ic_user),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(72.dp).clip(CircleShape).border(0.5.dp, colors.stroke, CircleShape)
                        .clickable(onClick = onPreviewClick)
                )
            }
        }
        Text(
            info.fullName,
            Modifier.fillMaxWidth().padding(top = 8.dp),
            style = TextStyle(color = colors.text, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
        )
        // An empty bio drops the Text entirely instead of leaving a blank line under the name.
        if (info.bio.isNotEmpty()) {
            Text(
                info.bio,
                Modifier.fillMaxWidth(),
                style = TextStyle(color = colors.textGray, fontSize = 12.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
            )
        }
    }
}

/** A video cover in a profile grid; on the own profile it carries a delete button. */
@Composable
fun UserPost(
    videoItem: VideoItemResponse,
    isOwnProfile: Boolean = false,
    onClick: () -> Unit = {},
    onCardClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    // The cell has a 9:16 portrait ratio. The 1 dp padding on every side leaves a 2 dp gap between
    // neighbouring cells in a grid. A tap anywhere on the card calls onCardClick.
    Box(Modifier.padding(1.dp).aspectRatio(9f / 16f).background(colors.lightGray).clickable(onClick = onCardClick)) {
        AsyncImage(
            model = videoItem.cover,
            contentDescription = videoItem.caption,
            placeholder = painterResource(R.drawable.placeholder_loading),
            error = painterResource(R.drawable.placeholder),
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        // The view count sits in the bottom-start corner. It is tinted with the theme background
        // colour so it stands out against the cover image.
        Row(
            Modifier.align(Alignment.BottomStart).padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(painterResource(R.drawable.ic_eye), null, Modifier.size(14.dp), tint = colors.background)
            Text(videoItem.seen.toString(), style = TextStyle(color = colors.background, fontSize = 10.sp, fontFamily = vazirmatn))
        }
        // The delete button appears only on the user's own profile and calls onClick, not
        // onCardClick. The IconButton consumes its own tap, so the card's click does not also
        // fire.
        if (isOwnProfile) {
            IconButton(onClick = onClick, modifier = Modifier.align(Alignment.TopEnd).size(28.dp)) {
                Icon(painterResource(R.drawable.ic_remove), "Delete", Modifier.size(16.dp), tint = colors.background)
            }
        }
    }
}

/** The user's shop with a few of its products; opens the shop on click. */
@Composable
fun UserShopPreview(shopName: String, shopProductsNew: ShopProductsNewResponse?, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // Order of the modifiers: the 10 dp outer margin comes first. Then the clip and border share
    // the 8 dp rounded shape, so the ripple of the clickable stays inside the corners. The 8 dp
    // inner padding comes after clickable, so the padded area is still tappable.
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 10.dp).clip(RoundedCornerShape(8.dp))
            .border(BorderStroke(0.5.dp, colors.stroke), RoundedCornerShape(8.dp)).clickable(onClick = onClick).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            shopName,
            Modifier.fillMaxWidth(),
            style = TextStyle(color = colors.text, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // take(3) caps the preview at three products. A null response or a null list skips the
            // loop and leaves an empty row, while the name and the border still show. Because each
            // product has weight 1, two products split the width in halves and three split it in
            // thirds, less the 6 dp gaps.
            shopProductsNew?.shopProductsPreviewRo?.take(3)?.forEach { product ->
                Column(Modifier.weight(1f)) {
                    AsyncImage(
                        model = product.skus.firstOrNull()?.images?.firstOrNull()?.url.orEmpty(),
                        contentDescription = product.name,
                        placeholder = painterResource(R.drawable.placeholder_loading),
                        error = painterResource(R.drawable.placeholder),
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(6.dp))
                    )
                    // The name is limited to one line, so a long name cannot make one cell taller
                    // than its neighbours.
                    Text(
                        product.name,
                        Modifier.fillMaxWidth(),
                        maxLines = 1,
                        style = TextStyle(color = colors.textGray, fontSize = 11.sp, fontFamily = vazirmatn, textAlign = TextAlign.Center)
                    )
                }
            }
        }
    }
}
