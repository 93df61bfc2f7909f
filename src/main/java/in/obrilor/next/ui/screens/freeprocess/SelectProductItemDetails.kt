/*
 * Draws the body of one product item: an optional name, a stock line, the coin price with its
 * icon, and a radio button. All inputs are fixed constructor values, and the composable invoke
 * operator renders them, so callers build an instance and call it like a function inside
 * composition. No selection state is kept here. isSelected is shown as given and taps go to
 * onClick, so the caller must update its state and recreate the item for the button to change.
 */
package `in`.obrilor.next.ui.screens.freeprocess

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import `in`.obrilor.next.ui.screens.upload.CustomRadioButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.netwokmodule.model.Output.SingleProductResponse
import com.cytevik.cytevik.utils.DataClass

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.theme.AppColors
import `in`.obrilor.next.ui.theme.vazirmatn

internal class SelectProductItemDetails(
    private val modifier: Modifier,
    private val product: SingleProductResponse,
    private val colors: AppColors,
    private val isSelected: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Children align to the End edge of the layout direction. The 8 dp horizontal padding is
        // added on top of whatever the caller's modifier already carries, and spacedBy puts 8 dp
        // between rows.
        Column(
            modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.End,
        ) {
            // A blank name drops the row entirely, so no extra 8 dp gap appears for it. The stock
            // and price rows still show.
            if (product.name.isNotBlank()) {
                Text(
                    text = product.name,
                    style =
                        TextStyle(
                            fontFamily = vazirmatn,
                            textDirection = TextDirection.Rtl,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W400,
                            color = colors.text,
                        ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The stock line always shows, with product.helpNeed filling the format argument of
            // the in_stock string.
            Text(
                text = stringResource(R.string.in_stock, product.helpNeed),
                style =
                    TextStyle(
                        fontFamily = vazirmatn,
                        textDirection = TextDirection.Rtl,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.W400,
                        color = colors.greenMedium,
                    ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // SpaceBetween pushes the coin-and-price group and the radio button to opposite ends
            // of the full width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.s_coin),
                        contentDescription = "Coin",
                        modifier = Modifier.size(20.dp),
                    )
                    // The coin value becomes a string before DataClass().seperatorPrice handles
                    // it. This text may wrap to two lines, unlike the single-line texts above.
                    Text(
                        text = DataClass().seperatorPrice(product.coin.toString()),
                        style =
                            TextStyle(
                                fontFamily = vazirmatn,
                                textDirection = TextDirection.Rtl,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.W700,
                                color = colors.text,
                            ),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // isSelected and onClick pass straight through, so this item never flips the
                // selection itself.
                CustomRadioButton(isSelected, onClick)
            }
        }
    }
}
