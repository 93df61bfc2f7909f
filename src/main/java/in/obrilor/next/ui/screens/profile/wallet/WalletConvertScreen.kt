/*
 * Shows a wallet screen for converting a toman balance into yuan coins, with a header that
 * navigates back, a balance card, a coin amount field, a per-coin rate line and a confirm button.
 * The toman balance and the coin amount come from two view-model flows collected as Compose state,
 * so a new emission from either redraws the screen. The balance and the rate pass through
 * DataClass.seperatorPrice before display, and the rate is read from the view model on each
 * composition.
 */
package `in`.obrilor.next.ui.screens.profile.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.collectAsState

import com.cytevik.cytevik.utils.DataClass

import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.CustomPrimaryButton
import `in`.obrilor.next.ui.components.CustomTextField
import `in`.obrilor.next.ui.model.enums.TextFieldEnum
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.profile.wallet.WalletConvertViewModel

/**
 * Both parameters have defaults: hiltViewModel() supplies the injected WalletConvertViewModel from
 * the current ViewModelStoreOwner, and rememberNavController() builds a new controller that is not
 * attached to any app graph when none is passed.
 */
@Composable
fun WalletConvertScreen(
    model: WalletConvertViewModel = hiltViewModel(),
    controller: NavController = rememberNavController()
){

    val appColors = LocalAppColors.current
    // The lazy delegate is a local, so it is rebuilt on each recomposition and creates its
    // DataClass the first time a formatter call needs it in that pass.
    val dataClass by lazy { DataClass() }
    // collectAsState subscribes for as long as this composable is in the composition, and each new
    // value of tomanAmount or coinAmount starts a recomposition.
    val tomanAmount by model.tomanAmount.collectAsState()
    val coinAmount by model.coinAmount.collectAsState()

    Scaffold(
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(appColors.background)
                    .statusBarsPadding()
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                // The back action pops the controller's back stack, which returns to whatever
                // screen opened this one.
                CustomHeader(
                    title = stringResource(R.string.convert),
                    onBackClick = { controller.popBackStack() }
                )
            }
        },
        bottomBar = {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                shape = RectangleShape,
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                colors = CardDefaults.cardColors(containerColor = appColors.background),
            ) {
                // The confirm button sits in the Scaffold's bottom bar, on a flat card with
                // navigation-bar padding, so it stays above the system navigation area while the
                // content scrolls.
                CustomPrimaryButton(onClickBtn = {

                }, title = stringResource(R.string.confirm_convert))
            }
        }
    ){ paddingValues ->
        Box(modifier = Modifier
            .fillMaxSize()
            .background(appColors.background),
            contentAlignment = Alignment.TopStart){
            // The Scaffold's paddingValues come first so the column clears both the header and the
            // bottom card, and the 16.dp inner padding and the 16.dp spacing between children are
            // added after that.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The raw tomanAmount string goes through seperatorPrice, so the card shows the
                // formatted figure rather than the stored value.
                CustomBalanceView(
                    title = stringResource(R.string.wallet_amount_title),
                    value = dataClass.seperatorPrice(tomanAmount),
                    iconRes = R.drawable.ic_toman
                )

                // The 90-degree rotation turns the conversion arrow so that it points from the
                // balance above to the coin field below.
                Icon(painter = painterResource(R.drawable.ic_conversion), contentDescription = "Convert", modifier = Modifier.size(50.dp).rotate(90f), tint = appColors.blue)

                // The NUMBER type is passed to CustomTextField, and the field displays the
                // collected coinAmount.
                CustomTextField(
                    placeholder = stringResource(R.string.to_yuan),
                    value = coinAmount,
                    onValueChange = {},
                    type = TextFieldEnum.NUMBER,
                    leadingIcon = {
                        Image(
                            painter = painterResource(R.drawable.yuan_coin),
                            contentDescription = null
                        )
                    }
                )

                // This row is aligned to the column's end and shifted up by 10.dp, which eats into
                // the 16.dp spacedBy gap so the rate line sits just under the coin field.
                Row(
                    modifier = Modifier
                        .align(alignment = Alignment.End)
                        .offset(y = (-10).dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // Ltr text direction keeps "1", the numbers and "≈" in left-to-right order
                        // even when the surrounding layout is right-to-left.
                        Text(
                            text = "1",
                            style = TextStyle(
                                color = appColors.text,
                                fontSize = 10.sp,
                                fontWeight = FontWeight(400),
                                textDirection = TextDirection.Ltr,
                                fontFamily = vazirmatn
                            )
                        )

                        Image(
                            painter = painterResource( R.drawable.yuan_coin),
                            contentDescription = null,
                            modifier = Modifier.size(13.dp)
                        )
                    }

                    // The rate is converted to a string, passed through seperatorPrice and placed
                    // between "≈" and the localized toman label, so the line reads as one coin
                    // being roughly equal to that many toman.
                    Text(
                        text = "≈ ${dataClass.seperatorPrice(model.conversionRate.toString())} ${stringResource(R.string.toman)}",
                        style = TextStyle(
                            color = appColors.text,
                            fontSize = 10.sp,
                            fontWeight = FontWeight(400),
                            textDirection = TextDirection.Ltr,
                            fontFamily = vazirmatn
                        )
                    )
                }

            }
        }
    }
}
