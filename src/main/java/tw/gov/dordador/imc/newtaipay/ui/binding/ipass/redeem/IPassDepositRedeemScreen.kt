/*
 * Builds the screen for exchanging points into iPass deposit: a card showing the current exchange
 * ratio, an input for the points to spend, a read-only field with the resulting deposit, and a
 * redeem button. The view model holds all state (ratio data, point balance, typed amount, computed
 * result) and the screen only reads it. Redeeming is a round trip. The button opens the wallet
 * verification route, and only when that route sends back a "verifiedResult" string is
 * `redeemPoint` called. The outcome then arrives through `uiEvent`, which the screen turns into a
 * success toast or a not-bound alert.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass.redeem

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_ipass_deposit_not_bind_subtitle
import briraren.composeapp.generated.resources.alert_ipass_deposit_not_bind_title
import briraren.composeapp.generated.resources.alert_redeem_success_title
import briraren.composeapp.generated.resources.ic_currency_exchange
import briraren.composeapp.generated.resources.ic_exchange_down
import briraren.composeapp.generated.resources.image_redeem
import briraren.composeapp.generated.resources.input_amount_placeholder
import briraren.composeapp.generated.resources.ipass_deposit_record_title
import briraren.composeapp.generated.resources.redeem
import briraren.composeapp.generated.resources.redeem_current_ratio
import briraren.composeapp.generated.resources.redeem_ipass_deposit_unit
import briraren.composeapp.generated.resources.redeem_ntp_unit
import briraren.composeapp.generated.resources.redeem_ratio_hint
import briraren.composeapp.generated.resources.redeem_remain
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.RedeemTextField
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.storeCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.textFieldShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold32
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * The view model comes from Koin by default, so callers normally pass nothing. Passing one in is
 * how a specific instance gets used.
 */
@Composable
fun IPassDepositRedeemScreen(
    model: IPassDepositRedeemViewModel = koinViewModel(),
) {
    val navController = localRootNavController.current
    val scope = rememberCoroutineScope()
    // The dialog host can be null. When it is, the UI events handled below are consumed without
    // showing anything.
    val dialog = localCustomDialog.current
    // Listens for the result that the verification route places under the "verifiedResult" key.
    // This is the second half of the flow the redeem button starts, and it is the only place a
    // redemption is triggered.
    navController.ObserveNavResult("verifiedResult") { result: String ->
        // Results that aren't valid verification data are ignored
        val data = try {
            // Decodes with the shared `Api.ignoreUnknownJson` configuration. Any exception
            // (malformed JSON or a missing required field) is caught and turned into null.
            Api.ignoreUnknownJson.decodeFromString(CommonVerifyData.serializer(), result)
        } catch (e: Exception) {
            null
        }
        data?.also {
            // Runs only for successfully decoded data, so one valid verification result leads to
            // exactly one `redeemPoint` call.
            model.redeemPoint(it)
        }
    }

    // Keyed on `Unit`, so the collector starts once when the screen enters composition and lives
    // until it leaves. Events emitted while it is not collecting are not handled here. Collecting
    // inside the effect also allows the suspending `getString` calls.
    LaunchedEffect(Unit) {
        model.uiEvent.collect { event ->
            when (event) {
                // On success, a toast is shown, and dismissing it pops this screen off the back
                // stack, returning the user to the previous destination.
                IPassDepositRedeemUiEvent.RedeemSuccess -> dialog?.also {
                    it.showDialog(
                        DialogType.SuccessToast(
                            title = getString(Res.string.alert_redeem_success_title),
                            onFinished = {
                                navController.popBackStack()
                            }
                        )
                    )
                }

                // The not-bound alert has no dismiss action, so the user stays on this screen
                // after closing it.
                IPassDepositRedeemUiEvent.ShowNotBind -> dialog?.also {
                    it.showDialog(
                        DialogType.FailAlert(
                            title = getString(Res.string.alert_ipass_deposit_not_bind_title),
                            subTitle = getString(Res.string.alert_ipass_deposit_not_bind_subtitle)
                        )
                    )
                }
            }
        }
    }

    BaseColumnViewWrapper(
        model,
        backgroundColor = surfaceVariantGray
    ) {
        DefaultAppBar(stringResource(Res.string.ipass_deposit_record_title), false)
        // The outer column scrolls vertically so the cards and button stay reachable when the
        // keyboard or a small screen cuts the height. The trailing spacer supplies the extra room.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Ratio card. It reads "points → bindingPoints", the rate at which the first amount
            // converts into the second.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(storeCardShape)
                    .background(surface)
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(Res.string.redeem_current_ratio),
                    style = normal16,
                    color = onSurfaceVariantDark800
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Shows an empty string until `exchangeData` is loaded, so the row renders
                    // with only its unit labels at first.
                    Text(
                        model.exchangeData?.points?.toString() ?: "", style = semiBold16,
                        color = error
                    )
                    Text(
                        stringResource(Res.string.redeem_ntp_unit),
                        style = semiBold16,
                        color = onSurfaceVariantDark800
                    )
                    Image(
                        painterResource(Res.drawable.ic_currency_exchange),
                        contentDescription = stringResource(Res.string.image_redeem),
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                    Text(
                        model.exchangeData?.bindingPoints?.toString() ?: "", style = semiBold16,
                        color = error
                    )
                    // The weight makes this last label take the remaining row width, keeping the
                    // numbers and icon packed at the start.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(Res.string.redeem_ipass_deposit_unit),
                        style = semiBold16,
                        color = onSurfaceVariantDark800
                    )
                }
            }
            // Input card: the user's point balance and the amount to spend.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(storeCardShape)
                    .background(surface)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(Res.string.redeem_ntp_unit),
                        style = semiBold16,
                        color = onSurfaceVariantDark800
                    )
                    // The balance label is filled with the raw amount. While `pointData` is
                    // missing it is formatted with an empty string.
                    Text(
                        stringResource(
                            Res.string.redeem_remain,
                            model.pointData?.points?.amount?.toString() ?: ""
                        ),
                        style = normal14,
                        color = onSurfaceVariantDark800
                    )
                }
                // The field edits `model.redeemAmount` directly. It also receives the balance as a
                // `Long`, which is null until `pointData` has a points amount.
                RedeemTextField(
                    model.redeemAmount,
                    placeholder = stringResource(Res.string.input_amount_placeholder),
                    maxValue = model.pointData?.points?.amount?.toLong(),
                    fontSize = 32.sp,
                    contentPadding = PaddingValues(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 10.dp)
                )
                // The hint shows the ratio's source value as an integer. If `fromRatio` holds a
                // fractional number, `toInt` drops the fraction, so 2.5 would display as 2.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(Res.string.redeem_ratio_hint, model.fromRatio.value.toInt().toString()),
                    style = normal14,
                    color = primary,
                    textAlign = TextAlign.End
                )
            }
            // Decorative arrow between the input card and the result card. It reuses the same
            // content description as the ratio icon.
            Image(
                painterResource(Res.drawable.ic_exchange_down),
                contentDescription = stringResource(Res.string.image_redeem),
                modifier = Modifier.padding(horizontal = 8.dp)
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(storeCardShape)
                    .background(surface)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(Res.string.redeem_ipass_deposit_unit),
                    style = semiBold16,
                    color = onSurfaceVariantDark800
                )
                // A plain `Text` rather than a text field, so the deposit amount cannot be edited.
                // It always mirrors `model.exchangeAmount`, which the view model derives.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(textFieldShape)
                        .background(surfaceVariantGray)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    text = model.exchangeAmount.value,
                    style = bold32,
                    color = onSurfacePlaceholder300,
                    textAlign = TextAlign.End
                )
            }
            // Enabled only when the computed amount parses as an `Int` above zero. For example,
            // "150" enables the button, while "", "0", non-numeric text, or a value beyond the
            // `Int` range (which parses to null, treated as 0) leave it disabled.
            ActionButton(
                stringResource(Res.string.redeem),
                isEnable = (model.exchangeAmount.value.toIntOrNull() ?: 0) > 0,
                onClick = {
                    navController.navigate(RootRoute.WalletVerify())
                }
            )
            // The 86 dp base plus navigation-bar and IME padding lets the last content scroll
            // clear of the system bar and the keyboard.
            Spacer(Modifier.navigationBarsPadding().imePadding().height(86.dp))
        }
    }
}

/**
 * The preview renders an empty `PreviewWrapper`. The screen itself is not composed, so it needs no
 * view model or navigation controller.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {

    }
}
