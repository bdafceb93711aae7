/*
 * Builds the screen for converting a point balance into a card deposit. It shows the exchange
 * ratio, the remaining balance, an amount field bound to the view model's redeemAmount, and the
 * exchangeAmount value the view model exposes. The redeem button opens the wallet verification
 * route. That screen hands back a JSON string under the key "verifiedResult", which is decoded and
 * passed to redeemPoint. The view model then emits RedeemSuccess on its uiEvent flow, which shows
 * a success toast, and confirming the toast pops this screen off the back stack.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.easycard.redeem

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.serialization.decodeFromString
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.RedeemTextField
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold32
import tw.gov.dordador.imc.newtaipay.ui.base.theme.storeCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.textFieldShape
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.easy_card_record_title
import briraren.composeapp.generated.resources.redeem
import briraren.composeapp.generated.resources.redeem_current_ratio
import briraren.composeapp.generated.resources.redeem_ntp_unit
import briraren.composeapp.generated.resources.redeem_ipass_deposit_unit
import briraren.composeapp.generated.resources.redeem_remain
import briraren.composeapp.generated.resources.redeem_ratio_hint
import briraren.composeapp.generated.resources.image_redeem
import briraren.composeapp.generated.resources.input_amount_placeholder
import briraren.composeapp.generated.resources.alert_redeem_success_title
import briraren.composeapp.generated.resources.ic_currency_exchange
import briraren.composeapp.generated.resources.ic_exchange_down

@Composable
fun EasyCardRedeemScreen(
    viewModel: EasyCardRedeemViewModel = koinViewModel(),
) {
    // One root controller serves three jobs: it starts verification, it receives the verification
    // result, and it leaves the screen after a successful redeem.
    val navController = LocalRootNavController.current
    val scope = rememberCoroutineScope()
    // The dialog host is nullable, and every use below goes through a safe call. If no host is
    // provided, a success shows no toast and the screen stays open.
    val dialog = LocalCustomDialog.current
    
    // Handle navigation result
    navController.ObserveNavResult<String>("verifiedResult") { result ->
        val verifiedResult = try {
            // The returned string is parsed as CommonVerifyData, so the verification screen must
            // send JSON in that shape.
            Api.ignoreUnknownJson.decodeFromString<CommonVerifyData>(result)
        } catch (e: Exception) {
            // Any exception during decoding is swallowed and turned into null, so a malformed
            // result ends silently without a redeem call.
            null
        }
        // redeemPoint is called only after a result has been decoded, so no redeem request can
        // start before verification has returned.
        verifiedResult?.let { viewModel.redeemPoint(it) }
    }

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves. Events are not missed because of recompositions.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect {
            // The when has a single branch, so any new EasyCardRedeemUiEvent type needs a case
            // added here.
            when (it) {
                EasyCardRedeemUiEvent.RedeemSuccess -> {
                    // getString is a suspend call, which works here because this code runs inside
                    // the LaunchedEffect coroutine.
                    dialog?.showDialog(
                        dialogType = DialogType.SuccessToast(
                            title = getString(Res.string.alert_redeem_success_title),
                            onFinished = {
                                navController.popBackStack()
                            }
                        )
                    )
                }
            }
        }
    }

    // Places the content on the gray container colour so that the white rounded cards below stand
    // out against it.
    BaseColumnViewWrapper(viewModel = viewModel, backgroundColor = surfaceVariantGray) {
        // The second argument is passed by position; its meaning is defined by DefaultAppBar.
        DefaultAppBar(
            title = stringResource(Res.string.easy_card_record_title),
            false,
        )
        // Content scrolls vertically so the cards, the button and the bottom spacer stay reachable
        // on short screens or with the keyboard open.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            /**
             * 兌換比率說明
             */
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(storeCardShape)
                    .background(surface)
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // This first card shows the current ratio between the two units.
                Text(
                    text = stringResource(Res.string.redeem_current_ratio),
                    modifier = Modifier.fillMaxWidth(),
                    style = normal16,
                    color = onSurfaceVariantDark800
                )
                // Reads left to right as points, their unit, an exchange icon, bindingPoints, and
                // the deposit unit. For example, with points 100 and bindingPoints 1 the row shows
                // "100", the unit, the icon, "1", and the unit.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Until exchangeData is loaded, orEmpty makes this show nothing instead of the
                    // word "null".
                    Text(
                        text = viewModel.exchangeData?.points?.toString().orEmpty(),
                        style = semiBold16,
                        color = error
                    )
                    Text(
                        text = stringResource(Res.string.redeem_ntp_unit),
                        style = semiBold16,
                        color = onSurfaceVariantDark800
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_currency_exchange),
                        contentDescription = stringResource(Res.string.image_redeem),
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )
                    Text(
                        text = viewModel.exchangeData?.bindingPoints?.toString().orEmpty(),
                        style = semiBold16,
                        color = error
                    )
                    // The weight makes the last label take the rest of the row, so the values stay
                    // packed at the start.
                    Text(
                        text = stringResource(Res.string.redeem_ipass_deposit_unit),
                        style = semiBold16,
                        color = onSurfaceVariantDark800,
                        modifier = Modifier.weight(1f)
                    )
                }
            }

            /**
             * 現在可兌換的Ntp幣
             */
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(storeCardShape)
                    .background(surface)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                // The header row puts the unit label on the left, where its weight pushes the
                // remaining-balance text to the right edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = stringResource(Res.string.redeem_ntp_unit),
                        style = semiBold16,
                        color = onSurfaceVariantDark800,
                        modifier = Modifier.weight(1f)
                    )
                    // The balance amount is formatted into the redeem_remain template. It is an
                    // empty argument while pointData is null.
                    Text(
                        text = stringResource(
                            Res.string.redeem_remain,
                            viewModel.pointData?.points?.amount?.toString().orEmpty()
                        ),
                        style = normal14,
                        color = onSurfaceVariantDark800
                    )
                }
                // The field edits the view model's redeemAmount directly. Its upper bound is the
                // same balance shown above, converted to Long, and it is null while the balance is
                // unknown.
                RedeemTextField(
                    value = viewModel.redeemAmount,
                    placeholder = stringResource(Res.string.input_amount_placeholder),
                    maxValue = viewModel.pointData?.points?.amount?.toLong(),
                    fontSize = 32.sp,
                    contentPadding = PaddingValues(start = 12.dp, end = 12.dp, top = 10.dp, bottom = 10.dp),
                )
                // The ratio is cut to a whole number before formatting, so a fromRatio of 12.7 is
                // shown as "12".
                Text(
                    text = stringResource(
                        Res.string.redeem_ratio_hint,
                        viewModel.fromRatio.value.toInt().toString(),
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = normal14,
                    color = primary,
                    textAlign = TextAlign.End
                )
            }
            // A decorative arrow sits between the input card and the result card.
            Image(
                painter = painterResource(Res.drawable.ic_exchange_down),
                contentDescription = stringResource(Res.string.image_redeem),
                modifier = Modifier.padding(horizontal = 8.dp)
            )
            // The result card shows the deposit amount the entered points convert to.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(storeCardShape)
                    .background(surface)
                    .padding(horizontal = 16.dp, vertical = 12.dp)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(Res.string.redeem_ipass_deposit_unit),
                    style = semiBold16,
                    color = onSurfaceVariantDark800
                )
                // This is display-only text, styled like the input field but in the placeholder
                // colour, and it is never edited here.
                Text(
                    text = viewModel.exchangeAmount.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(textFieldShape)
                        .background(surfaceVariantGray)
                        .padding(
                            start = 12.dp,
                            top = 10.dp,
                            end = 12.dp,
                            bottom = 10.dp
                        ),
                    textAlign = TextAlign.End,
                    style = bold32,
                    color = onSurfacePlaceholder300
                )
            }

            // The redeem button is the only way into verification, and the redeem request itself
            // is sent only after verification returns.
            ActionButton(
                title = stringResource(Res.string.redeem),
                isEnable = (viewModel.exchangeAmount.value.toIntOrNull() ?: 0) > 0,
                onClick = {
                    navController.navigate(RootRoute.WalletVerify())
                }
            )
            // The fixed 86dp plus the navigation-bar and keyboard insets let the last content
            // scroll clear of the system bars and the on-screen keyboard.
            Spacer(
                modifier = Modifier
                    .height(86.dp)
                    .navigationBarsPadding()
                    .imePadding()
            )
        }
    }
}

/**
 * This preview renders the whole screen on a 360 by 800 dp device spec.
 */
@Composable
@Preview(device = "spec:width=360dp,height=800dp")
private fun PagePreview() {
    PreviewWrapper {
        // It is called without arguments, so the view model comes from the koinViewModel default,
        // resolved inside PreviewWrapper.
        EasyCardRedeemScreen()
    }
}
