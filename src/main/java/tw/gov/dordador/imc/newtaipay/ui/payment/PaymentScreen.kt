/*
 * Builds a checkout screen for one item: it shows the item type, name, count and total, lets the
 * user put coins from their point balance toward that total, and shows what is left to pay. On
 * first composition the passed PaymentData is copied into the view model, which holds the point
 * balance, the coin text state and the derived coinAmount and payPrice that the lower rows read.
 * The pay button opens the wallet verification route, and that route's result comes back under
 * "verifiedResult", is decoded into CommonVerifyData and passed to viewModel.sendPayment.
 * View-model flags keep the coin prefill and the data fetch from running again each time the
 * screen is recomposed or re-entered.
 */
package tw.gov.dordador.imc.newtaipay.ui.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlin.math.min
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.painterResource

import briraren.composeapp.generated.resources.*

import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.input.TextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.*
import tw.gov.dordador.imc.newtaipay.ui.base.view.CustomCheckbox
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.PointAmountView
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog

/**
 * Derives every amount from itemPrice times itemCount, so an item priced 50 bought 3 times gives a
 * price of 150, which is both the displayed total and the upper limit for coins.
 */
@Composable
fun PaymentScreen(data: PaymentData, viewModel: PaymentViewModel = koinViewModel()) {
    val nav = LocalRootNavController.current
    val customDialog = LocalCustomDialog.current
    val focusManager = LocalFocusManager.current
    // This one flag decides whether the checkbox is locked, whether the coin field is read-only
    // and whether amounts are drawn with PointAmountView instead of the currency format.
    val payWithPoint = data.paymentMethod == PaymentMethod.POINT
    val price = data.itemPrice * data.itemCount
    // Coins that can be used: limited by the order total and the available points
    val maxCoin = min(price, viewModel.pointData?.points?.amount ?: 0)
    // The callback decodes the returned string and calls sendPayment only when decoding succeeds;
    // a result that fails to decode is dropped without sending anything, and the lambda's data
    // parameter is the decoded verification data, not the screen's PaymentData.
    nav.ObserveNavResult("verifiedResult") { result: String ->
        val verifyData = result.decodeFromStringOrNull<CommonVerifyData>()
        verifyData?.let { data ->
            viewModel.sendPayment(data)
        }
    }
    // Keyed on Unit, so it runs each time the screen enters composition; paymentData is refreshed
    // on every entry, while fetchData runs only until the view model reports hasInitBefore.
    LaunchedEffect(Unit) {
        viewModel.paymentData.value = data
        // Point payments prefill the whole price as coins until the point default is set. The
        // point-data effect may lower this once points are known.
        if (payWithPoint && !viewModel.hasSetPointBefore.value) viewModel.coin.value = price.toString()
        if (!viewModel.hasInitBefore) {
            viewModel.fetchData()
        }
    }
    // Re-runs whenever the pointData reference changes, but writes the coin value only once per
    // view model because of hasSetPointBefore; until pointData is non-null nothing happens and the
    // earlier prefill stays.
    LaunchedEffect(viewModel.pointData) {
        viewModel.pointData?.let {
            if (!viewModel.hasSetPointBefore.value) {
                // Worked case: price 150 and 200 points give 150 when orderPoint is null; with
                // orderPoint 80 the result is min(150, min(200, 80)) = 80, so the order's point
                // cap wins when it is the smallest.
                val coins = if (data.orderPoint == null) {
                    min(price, it.points.amount)
                } else {
                    min(price, min(it.points.amount, data.orderPoint.toInt()))
                }

                viewModel.coin.value = coins.toString()
                // Setting the flag after the write means later pointData updates and re-entries
                // keep whatever the user typed, and it also stops the whole-price prefill in the
                // first effect.
                viewModel.hasSetPointBefore.value = true
            }
        }
    }
    BaseColumnViewWrapper(viewModel, background) {
        DefaultAppBar(stringResource(Res.string.payment_title), true)
        // weight(1f) gives the scrolling content all the height left over after the app bar and
        // the bottom pay bar, so the pay bar stays on screen while this area scrolls.
        Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {
            Column(
                Modifier.fillMaxWidth().background(surface).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The when is used as an expression, so every PaymentItemType must map to a label
                // here; adding a new type will not compile until a branch is added.
                Text(
                    stringResource(
                        when (data.itemType) {
                            PaymentItemType.Redeem -> Res.string.payment_item_redeem
                            PaymentItemType.Donate -> Res.string.payment_item_donate
                            PaymentItemType.Fee -> Res.string.payment_item_fee
                        }
                    ),
                    Modifier.fillMaxWidth(),
                    onSurfaceVariantGray400,
                    style = normal14
                )
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Text(
                        data.itemName,
                        Modifier.weight(1f),
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold14
                    )
                    // Only redeemed items show a quantity; for donations and fees the count still
                    // multiplies into the price but is not shown.
                    if (data.itemType == PaymentItemType.Redeem) {
                        Text(
                            "x" + data.itemCount,
                            color = onSurfaceVariantDarkGray700,
                            style = semiBold18
                        )
                    }
                    Box(
                        Modifier.width(1.dp).height(32.dp).background(
                            outlineVariant
                        )
                    )
                    // Point payments show the total as points without the icon; other methods show
                    // it with the currency format string.
                    if (payWithPoint) {
                        PointAmountView(price, medium18, showIcon = false)
                    } else {
                        Text(
                            stringResource(Res.string.currency_format, price.moneyFormat),
                            color = onSurfaceVariantDarkGray700,
                            style = medium18
                        )
                    }
                }
            }
            Row(
                Modifier.fillMaxWidth().padding(
                    horizontal = 20.dp, vertical = 16.dp
                ), horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // In point mode the checkbox is fixed as checked and cannot be toggled, because
                // coins are the payment itself; otherwise it is bound to useCoin so the user can
                // switch coin use on or off.
                if (payWithPoint)
                    CustomCheckbox(true, selectable = false)
                else
                    CustomCheckbox(viewModel.useCoin)
                Box(
                    Modifier.width(1.dp).height(54.dp).background(
                        outlineVariant
                    )
                )
                Column(
                    Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(
                            stringResource(Res.string.payment_ntp_redeem),
                            color = onSurfaceVariantDark800,
                            style = medium16
                        )
                        // Shows an empty remaining balance until pointData has loaded, not a zero.
                        Text(
                            stringResource(
                                Res.string.payment_ntp_remain,
                                viewModel.pointData?.points?.amount?.moneyFormat ?: ""
                            ), color = primary, style = semiBold12
                        )
                    }
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        Image(
                            painterResource(Res.drawable.ic_coin),
                            null,
                            Modifier.size(24.dp)
                        )
                        // The field edits viewModel.coin directly and is capped at maxCoin; any
                        // edit also sets useCoin to true, so typing an amount ticks the checkbox
                        // for the user. In point mode it is read-only, so the value written by the
                        // effects above is what gets used.
                        TextField(
                            viewModel.coin,
                            Modifier.weight(1f),
                            placeholder = stringResource(Res.string.input_amount_placeholder),
                            maxValue = maxCoin,
                            keyboardType = KeyboardType.Number,
                            readOnly = payWithPoint,
                            onValueChange = {
                                viewModel.useCoin.value = true
                            },
                            height = 34.dp,
                            shape = squareInputShape,
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = onSurfaceVariantUnedit600,
                                unfocusedTextColor = onSurfaceVariantUnedit600,
                                disabledTextColor = onSurfaceVariantGray400,
                                focusedContainerColor = surface,
                                unfocusedContainerColor = surface,
                                disabledContainerColor = surfaceVariantGray,
                                cursorColor = primary,
                                focusedBorderColor = outlineVariant,
                                unfocusedBorderColor = outlineVariant,
                                disabledBorderColor = outlineVariant,
                                focusedPlaceholderColor = onSurfacePlaceholder300,
                                unfocusedPlaceholderColor = onSurfacePlaceholder300,
                                disabledPlaceholderColor = onSurfacePlaceholder300
                            ),
                            contentPadding = PaddingValues(8.dp)
                        )
                        Text(
                            stringResource(Res.string.coin_unit),
                            color = onSurfacePlaceholder300,
                            style = medium14
                        )
                    }
                }
            }
            Column(
                Modifier.fillMaxWidth().background(surface).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        stringResource(Res.string.payment_amount),
                        color = onSurfaceVariantUnedit600,
                        style = normal16
                    )
                    Text(price.moneyFormat, color = onSurfaceVariantDark800, style = semiBold16)
                }
                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        stringResource(Res.string.payment_ntp),
                        color = onSurfaceVariantUnedit600,
                        style = normal16
                    )
                    // coinAmount comes from the view model and is truncated with toInt for
                    // display, so a fractional value shows only its whole part.
                    Text(
                        viewModel.coinAmount.value.toInt().toString(),
                        color = onSurfaceVariantDark800,
                        style = semiBold16
                    )
                }
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        stringResource(Res.string.payment_cash_amount),
                        color = onSurfaceVariantDarkGray700,
                        style = medium16
                    )
                    // payPrice is the amount still due after coins, computed in the view model; it
                    // is shown in the same unit as the total so the two match.
                    if (payWithPoint) {
                        PointAmountView(
                            viewModel.payPrice.value,
                            semiBold20,
                            secondary,
                            false
                        )
                    } else {
                        Text(
                            stringResource(
                                Res.string.currency_format, viewModel.payPrice.value.toInt().moneyFormat
                            ), color = secondary, style = semiBold20
                        )
                    }
                }
            }
            Spacer(Modifier.height(86.dp))
        }

        // The background is applied before imePadding and navigationBarsPadding, so the surface
        // color also fills the inset area while the bar is pushed above the keyboard and the
        // navigation bar.
        Row(
            Modifier.fillMaxWidth().dropShadow(
                RectangleShape,
                btnShadow,
                8.dp,
                (-4).dp,
                0.dp
            ).clip(RectangleShape).background(surface).imePadding().navigationBarsPadding(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                Modifier.weight(1f).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    stringResource(Res.string.payment_order_amount),
                    color = onSurfaceVariantDark800,
                    style = medium16
                )
                // This repeats the remaining-amount display from the summary card so the due
                // amount is visible next to the pay button without scrolling.
                if (payWithPoint) {
                    PointAmountView(
                        viewModel.payPrice.value,
                        semiBold20,
                        secondary,
                        false
                    )
                } else {
                    Text(
                        stringResource(
                            Res.string.currency_format, viewModel.payPrice.value.toInt().moneyFormat
                        ), color = secondary, style = semiBold20
                    )
                }
            }

            stringResource(Res.string.alert_payment_invoice_carrier_empty)
            val payBtnText = stringResource(Res.string.pay)
            // The lambda is remembered per focusManager and nav, so recomposition does not create
            // a new click handler; focus is cleared first so the coin field loses focus before the
            // screen navigates to verification, whose result returns through the observer above.
            val onBtnClick: () -> Unit = remember(focusManager, nav) {
                {
                    focusManager.clearFocus()
                    nav.navigate(RootRoute.WalletVerify())
                }
            }

            // The button is a clipped, colored Text made clickable with lightClick, and its
            // padding comes after the click modifier so the whole padded area responds to taps.
            Text(
                payBtnText,
                Modifier.clip(RectangleShape).background(
                    primary
                ).lightClick(onBtnClick).padding(
                    horizontal = 44.dp, vertical = 16.dp
                ), color = onPrimary, style = bold20
            )
        }
    }
}

@Composable
@Preview
private fun PagePreview() = PreviewWrapper {
}
