package `in`.obrilor.next.ui.screens.product

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

/**
 * Returns the item content instead of drawing it, so it can be passed straight to
 * LazyListScope.item(content = ...). The title spans the whole row and is always laid out
 * right-to-left, whatever the locale.
 */
internal fun SimilarProductsTitle(
    colors: AppColors
): @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.simillar_product),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        style = TextStyle(
            color = colors.text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = vazirmatn,
            textDirection = TextDirection.Rtl
        )
    )
}
