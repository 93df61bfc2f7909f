/*
 * Renders a wallet screen from three state flows on the injected view model: the wallet with its
 * transactions, a yuan balance and a toman balance. The screen recomposes when any of these flows
 * emits. A gradient card shows both balances through Balance. A row of three Options pushes the
 * gift, convert and add routes on the NavController. Below them, each transaction is drawn by
 * TransactionItem, or a message is shown when the list is empty. The screen only reads view model
 * state and calls no view model methods, so all updates come from the flows.
 */
package `in`.obrilor.next.ui.screens.profile.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavController
import com.example.netwokmodule.model.Output.TransactionResponse
import com.example.netwokmodule.model.Output.WalletResponse
import com.cytevik.cytevik.utils.DataClass
import `in`.obrilor.next.R
import `in`.obrilor.next.navigation.NavScreens
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.utils.Utils
import `in`.obrilor.next.viewmodel.profile.wallet.WalletViewModel

/**
 * Callers should pass the app's controller so that back and the option taps act on the real back
 * stack. Otherwise the default is a fresh controller remembered in this composition, and the view
 * model comes from Hilt scoped to the current owner.
 */
@Composable
fun WalletScreen(
    model: WalletViewModel = hiltViewModel(),
    controller: NavController = rememberNavController()
) {
    val colors = LocalAppColors.current
    // collectAsState subscribes for as long as this composable is in composition. myWallet is read
    // directly for its transactions list, so the flow must always hold a wallet value, never an
    // absent one.
    val myWallet by model.myWallet.collectAsState()
    // Passed straight into Balance as a String, so it is displayed exactly as the view model
    // formats it.
    val yuanValue by model.yuanValue.collectAsState()
    val tomanValue by model.tomanValue.collectAsState()
    // A new instance is made on every recomposition, and it is used here only to format the toman
    // balance.
    val dataClass = DataClass()

    // statusBarsPadding keeps the top bar clear of the status bar. The content lambda's parameter
    // is the inner padding that reserves room for that bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .statusBarsPadding(),
        topBar = {
            CustomHeader(
                title = stringResource(R.string.wallet),
                onBackClick = { controller.popBackStack() }
            )
        }
    ) { it ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            // The Scaffold's inner padding is applied before the extra 8dp side padding, so the
            // content starts below the header and is also inset from the edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(it)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // Clip comes before background so the gradient gets rounded corners. An end offset
                // of infinite y makes the gradient run vertically over the row's full drawn
                // height, ruby at the top and deepMaroon at the bottom. spacedBy with
                // Alignment.End packs both balances toward the end with 65dp between them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(colors.ruby, colors.deepMaroon),
                                start = Offset(0f, 0f),
                                end = Offset(0f, Float.POSITIVE_INFINITY),
                            )
                        )
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(65.dp, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The empty slot means no icon is drawn before the yuan amount.
                    Balance(
                        target = "موجودی (یوان)",
                        amount = yuanValue,
                        function = {

                        }
                    )
                    // The toman balance goes through seperatorPrice before display. The slot
                    // supplies a 24dp white toman icon, which Balance places before the number in
                    // its row.
                    Balance(
                        target = "موجودی (تومان)",
                        amount = dataClass.seperatorPrice(tomanValue),
                        function = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_toman),
                                contentDescription = "Toman",
                                modifier = Modifier.size(24.dp),
                                tint = Color.White
                            )
                        }
                    )
                }
                // SpaceBetween puts the first and last option at the row's edges and the middle
                // one centred between them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each option pushes a route onto the controller's back stack, so pressing
                    // back on those screens returns here.
                    Options(
                        target = "هدیه به دوستان",
                        id = R.drawable.ic_gift_balance,
                        function = {
                            controller.navigate(NavScreens.WalletGift.route)
                        }
                    )
                    Options(
                        target = "تبدیل",
                        id = R.drawable.ic_convert_balance,
                        function = {
                            controller.navigate(NavScreens.WalletConvert.route)
                        }
                    )
                    Options(
                        target = "افزایش موجوی",
                        id = R.drawable.ic_add_balance,
                        function = {
                            controller.navigate(NavScreens.WalletAdd.route)
                        }
                    )
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // RTL text direction makes the heading start from the right edge of the
                    // full-width text box.
                    Text(
                        text = stringResource(R.string.transactions),
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = colors.text,
                        fontFamily = vazirmatn,
                        fontWeight = FontWeight(600),
                        fontSize = 14.sp,
                        style = TextStyle(
                            textDirection = TextDirection.Rtl
                        )
                    )
                    // An empty list shows a centred message in stroke colour instead of building
                    // the LazyColumn.
                    if (myWallet.transactions.isEmpty()){
                        Text(
                            text = stringResource(R.string.emptyTransaction),
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = colors.stroke,
                            fontFamily = vazirmatn,
                            fontWeight = FontWeight(400),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                textDirection = TextDirection.Rtl
                            )
                        )
                    }
                    else{
                        // The border is drawn with the same 8dp shape that clip then applies. Item
                        // backgrounds and click ripples therefore stay inside the rounded outline.
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(
                                    0.5.dp,
                                    colors.stroke,
                                    RoundedCornerShape(8.dp)
                                )
                                .clip(RoundedCornerShape(8.dp))
                        ) {
                            // The divider flag is true for every index except lastIndex. For
                            // example, with three transactions lastIndex is 2, so items 0 and 1
                            // draw a divider and the last one does not.
                            itemsIndexed(myWallet.transactions) { index, data ->
                                TransactionItem(
                                    response = data,
                                    index != myWallet.transactions.lastIndex
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A tappable icon-over-label tile. Clip comes before clickable so the press ripple follows the 6dp
 * rounded shape. The whole column, not just the icon, runs function on tap.
 */
@Composable
private fun Options(target: String, id: Int, function: () -> Unit) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .clickable {
                function()
            },
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color.Unspecified disables tinting, so the drawable keeps its own colours.
        Icon(
            painter = painterResource(id = id),
            contentDescription = "Icon",
            modifier = Modifier.size(48.dp),
            tint = Color.Unspecified
        )
        Text(
            text = target,
            fontFamily = vazirmatn,
            fontSize = 12.sp,
            fontWeight = FontWeight(500),
            color = LocalAppColors.current.text
        )
    }
}

/**
 * A white label stacked above a row that holds the function slot followed by the amount.
 * Alignment.End right-aligns the label and that row within the column.
 */
@Composable
private fun Balance(target: String, amount: String, function: @Composable () -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.End
    ) {
        Text(
            text = target,
            fontFamily = vazirmatn,
            fontSize = 16.sp,
            fontWeight = FontWeight(500),
            color = Color.White
        )
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The slot is composed first, so whatever it emits sits to the left of the amount, 4dp
            // apart.
            function()
            Text(
                text = amount,
                fontFamily = vazirmatn,
                fontSize = 24.sp,
                fontWeight = FontWeight(700),
                color = Color.White
            )
        }
    }
}

/**
 * Draws one transaction row, with the amount at the start and the description, date and image at
 * the end. When border is true, a divider follows the row.
 */
@Composable
private fun TransactionItem(
    response: TransactionResponse,
    border: Boolean
) {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_toman),
                    contentDescription = "Toman",
                    modifier = Modifier.size(15.dp),
                    tint = colors.gray2
                )
                // The amount is formatted with a new DataClass created for each item on each
                // composition.
                Text(
                    text = DataClass().seperatorPrice(response.amount),
                    fontFamily = vazirmatn,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    color = colors.text
                )
            }

            // weight(1f) takes all width the other children leave unused. This keeps the amount at
            // the start and pushes the description column and image to the end.
            Spacer(modifier = Modifier.weight(1f)) // Takes up remaining space

            // End alignment right-aligns the description and date against the image that follows.
            Column(
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = response.description,
                    fontFamily = vazirmatn,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    color = colors.text,
                    style = TextStyle(
                        textDirection = TextDirection.Rtl,
                    )
                )
                // createdAt is shown only after passing through Utils().convertToJalali, in
                // smaller stroke-coloured text under the description.
                Text(
                    text = Utils().convertToJalali(response.createdAt),
                    fontFamily = vazirmatn,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    color = colors.stroke
                )
            }

            Spacer(modifier = Modifier.width(8.dp)) // Add some spacing between text and image

            Image(
                painter = painterResource(id = if (response.increase == "true") {
                    R.drawable.ic_deposit
                } else{
                    R.drawable.iranmall
                }),
                contentDescription = "Image",
                modifier = Modifier.size(32.dp)
            )
        }

        // The divider sits inside the item's column under the padded row, so it spans the full
        // width.
        if (border) {
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 0.dp),
                thickness = 0.5.dp,
                color = colors.stroke
            )
        }
    }
}
