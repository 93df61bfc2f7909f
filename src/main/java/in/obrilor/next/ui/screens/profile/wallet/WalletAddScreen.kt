/*
 * Wallet charge screen. It collects the wallet, loading flag, typed amount, suggested amounts and
 * charge result from WalletAddViewModel; the text field and the suggestion chips both send the
 * amount back to the view model, and the pay bar in the bottom slot starts the charge. Two effects
 * link the view model to the platform: one shows each snackbar event, the other opens the returned
 * payment link. DefaultPrice draws a single suggestion chip.
 */
package `in`.obrilor.next.ui.screens.profile.wallet

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.cytevik.cytevik.utils.DataClass
import `in`.obrilor.next.R
import `in`.obrilor.next.ui.components.CustomHeader
import `in`.obrilor.next.ui.components.CustomTextField
import `in`.obrilor.next.ui.components.VerticalAnimationVisibility
import `in`.obrilor.next.ui.model.enums.TextFieldEnum
import `in`.obrilor.next.ui.theme.LocalAppColors
import `in`.obrilor.next.ui.theme.vazirmatn
import `in`.obrilor.next.viewmodel.profile.wallet.WalletAddViewModel

/** Charge the wallet: pick or type an amount and pay online. */
@Composable
fun WalletAddScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    viewModel: WalletAddViewModel = hiltViewModel(),
) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    val wallet by viewModel.wallet.collectAsState()
    val loading = viewModel.loading.collectAsState()
    // chargeAmount stays a State object so the pay bar can read it itself and recompose on its
    // changes.
    val chargeAmount = viewModel.chargeAmount.collectAsState()
    val defaultAmounts by viewModel.defaultAmounts.collectAsState()
    val chargeResult by viewModel.chargeResult.collectAsState()
    // The host state is remembered so that a showing or queued snackbar survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Collection starts once when the screen enters composition and stops when it leaves; since
    // showSnackbar suspends until the snackbar is gone, events are shown one after another.
    LaunchedEffect(Unit) { viewModel.showSnackBar.collect(WalletAddSnackbarCollector(snackbarHostState)) }
    // The charge answers with a payment gateway link, opened in the browser
    LaunchedEffect(chargeResult) {
        // The effect restarts whenever chargeResult changes; a null result or a null link opens
        // nothing.
        chargeResult?.link?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            CustomHeader(Modifier.statusBarsPadding(), title = stringResource(R.string.charge_wallet), onBackClick = { navController.popBackStack() })
        },
        bottomBar = {
            VerticalAnimationVisibility(!loading.value) {
                // The pay bar is hidden while loading; the with block is needed because the bar's
                // invoke is an extension on the AnimatedVisibilityScope this lambda provides.
                with(WalletAddPayBar(colors, viewModel, chargeAmount)) { invoke() }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) { WalletAddSnackbar(snackbarHostState)(it) } }
    ) { paddingValues ->
        Column(
            Modifier.fillMaxSize().background(colors.background).padding(paddingValues).padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A null wallet shows a balance of 0, digit-grouped and followed by the toman label.
            CustomBalanceView(
                title = stringResource(R.string.wallet_amount_title),
                value = DataClass().seperatorPrice(wallet?.balance ?: "0") + " " + stringResource(R.string.toman),
                iconRes = R.drawable.ic_wallet
            )
            // Each keystroke goes to viewModel.onAmountChange; the field then shows whatever the
            // view model stores in chargeAmount.
            CustomTextField(
                modifier = Modifier.fillMaxWidth(),
                value = chargeAmount.value,
                onValueChange = viewModel::onAmountChange,
                label = stringResource(R.string.wallet_amount),
                placeholder = stringResource(R.string.toman_amount),
                type = TextFieldEnum.NUMBER
            )
            LazyRow(contentPadding = PaddingValues(horizontal = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Every chip reports a null content type, so the LazyRow treats all of them as one
                // kind and can reuse compositions between them.
                items(
                    defaultAmounts.size,
                    contentType = WalletAmountItemContentType(
                        WalletAmountNullContentType,
                        defaultAmounts
                    )
                ) { index ->
                    with(WalletDefaultAmountItem(defaultAmounts, viewModel)) {
                        // Each chip reads its amount by index from the list captured in this
                        // composition.
                        invoke(index)
                    }
                }
            }
        }
    }
}

/** A suggested charge amount. */
@Composable
fun DefaultPrice(price: String, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    // clickable comes before padding, so the whole padded chip inside its border responds to taps.
    Text(
        DataClass().seperatorPrice(price) + " " + stringResource(R.string.toman),
        Modifier.border(0.5.dp, colors.stroke, RoundedCornerShape(6.dp)).clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        style = TextStyle(color = colors.text, fontSize = 13.sp, fontFamily = vazirmatn, textDirection = TextDirection.Rtl)
    )
}
