/*
 * Shows a wallet payment-code screen. On first entry it sends the user to wallet verification, and
 * a successful verification result is decoded and handed to the view model to fetch the user code.
 * The view model holds the screen state as Compose state: amount input, blur flag, confirm-button
 * enablement, carrier, code data, countdown and bottom-sheet flag. This composable reads that
 * state and writes it back on user actions. Editing the amount blurs the code until the confirm
 * button calls updateQrCode, and one-off view-model events are passed to
 * WalletQrCodeEventCollector for navigation.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.qrcode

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import io.github.alexzhirkevich.qrose.oned.BarcodeType
import kotlinx.serialization.json.Json
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.coin_unit
import briraren.composeapp.generated.resources.confirm_input
import briraren.composeapp.generated.resources.ic_arrow_down
import briraren.composeapp.generated.resources.ic_coin
import briraren.composeapp.generated.resources.ic_magnifier
import briraren.composeapp.generated.resources.ic_more
import briraren.composeapp.generated.resources.ic_refresh
import briraren.composeapp.generated.resources.input_amount_placeholder
import briraren.composeapp.generated.resources.wallet_qrcode_carrier
import briraren.composeapp.generated.resources.wallet_qrcode_title
import briraren.composeapp.generated.resources.wallet_qrcode_update
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.CloseAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.BigBarcodeBottomSheet
import tw.gov.dordador.imc.newtaipay.ui.base.input.TextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariant200
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.squareInputShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.success
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.ScreenBrightnessController
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.formatWithDigits
import tw.gov.dordador.imc.newtaipay.utils.isPreview
import tw.gov.dordador.imc.newtaipay.utils.toggle

@Composable
fun WalletQrCodeScreen(model: WalletQrCodeViewModel = koinViewModel()) {
    val rootNavController = LocalRootNavController.current
    val focusManager = LocalFocusManager.current
    // Navigates to the verification route on the root controller; only the first-entry effect
    // below calls it, so verification starts automatically once per view model.
    val verifyWallet = { rootNavController.navigate(RootRoute.WalletVerify()) }

    // The verification flow reports a cancel under this key; a true value pops this screen too, so
    // the user never sees it without having verified. A false value leaves the screen as it is.
    rootNavController.ObserveNavResult("cancelVerify") { isCancel: Boolean ->
        if (isCancel) {
            rootNavController.popBackStack()
        }
    }

    // The verification result arrives as a JSON string and is parsed into CommonVerifyData.
    // Unknown keys are ignored, so extra fields in the payload do not fail parsing.
    rootNavController.ObserveNavResult("verifiedResult") { result: String ->
        val data = try {
            Json { ignoreUnknownKeys = true }.decodeFromString<CommonVerifyData>(result)
        } catch (e: Exception) {
            null
        }
        // getQrCode runs only when parsing succeeded; this is the only place in this screen that
        // passes verified data to the view model.
        data?.let {
            model.getQrCode(it)
        }
    }

    // 寫在 View 度亮
    if (!isPreview()) {
        // These lifecycle effects are skipped in previews via isPreview(). The current brightness
        // is saved once on ON_CREATE, before the ON_RESUME step below first changes it, so
        // restoring on pause goes back to the user's own level.
        LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
            // 存檔時，使用者亮度
            ScreenBrightnessController.saveCurrentBrightness()
        }

        // Runs on every resume, including returning from verification or from another app, so the
        // screen is always at full brightness while visible.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            // 設定當下頁面亮度為1f
            ScreenBrightnessController.setBrightness(1f)

            // canCheckOrderResult is true only between ON_RESUME and ON_PAUSE, so whatever the
            // view model gates on it happens only while this screen is in the foreground.
            model.canCheckOrderResult = true
        }

        // ON_PAUSE mirrors ON_RESUME: brightness goes back to the saved value and the flag is
        // cleared. Leaving the screen therefore never keeps forced brightness.
        LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
            // 離開此頁時，還原使用者亮度
            ScreenBrightnessController.restoreBrightness()

            model.canCheckOrderResult = false
        }
    }

    // LaunchedEffect(Unit) re-runs whenever this composable re-enters composition, for example
    // after coming back from the verify route. The firstInit flag lives in the view model, which
    // outlives those re-entries, so verification is launched only once.
    LaunchedEffect(Unit) {
        if (model.firstInit.value) {
            // The flag is cleared before navigating so that a recomposition racing the navigation
            // cannot start verification twice.
            model.firstInit.value = false
            verifyWallet()
        }
    }

    LaunchedEffect(Unit) {
        // Collection runs in the effect's coroutine, so events are handled only while this screen
        // is composed and stop when it leaves composition.
        model.uiEvent.collect(WalletQrCodeEventCollector(rootNavController))
    }

    BaseColumnViewWrapper(model, surface) {
        // The close button pops the back stack directly, with no confirmation.
        CloseAppBar(stringResource(Res.string.wallet_qrcode_title)) {
            rootNavController.popBackStack()
        }
        // body
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 金額輸入
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(surfaceVariantGray)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // icon
                Image(
                    painter = painterResource(Res.drawable.ic_coin),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                // input
                TextField(
                    value = model.coin,
                    modifier = Modifier.weight(1f),
                    maxValue = model.pointData?.points?.amount ?: 0,
                    placeholder = stringResource(Res.string.input_amount_placeholder),
                    keyboardType = KeyboardType.Number,
                    onValueChange = {
                        model.blurQrCode.value = true
                        model.canUpdateCoin.value = it.isNotEmpty()
                    },
                    shape = squareInputShape,
                    height = 34.dp,
                    contentPadding = PaddingValues(8.dp)
                )
                // Unit label shown after the amount field.
                Text(
                    modifier = Modifier,
                    text = stringResource(Res.string.coin_unit),
                    style = medium14,
                    color = onSurfacePlaceholder300
                )
                // more btn
                val color = if (model.canUpdateCoin.value) success else onSurfaceVariant200
                // Confirm button: its colours follow canUpdateCoin, and ifTrue attaches the click
                // handler only when it is true, so a greyed-out button is not clickable at all.
                Row(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .clip(stadiumShape)
                        .background(color)
                        .ifTrue(model.canUpdateCoin.value) {
                            // Clearing focus first dismisses the keyboard. The request to the view
                            // model is then made, and the button is disabled again until the next
                            // edit sets canUpdateCoin from the new text.
                            darkClick {
                                focusManager.clearFocus()
                                model.updateQrCode()
                                model.canUpdateCoin.value = false
                            }
                        }
                        .padding(horizontal = 12.dp, vertical = 9.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Label and icon tint change together with the background so the disabled
                    // state is consistent.
                    Text(
                        modifier = Modifier,
                        text = stringResource(Res.string.confirm_input),
                        style = bold14,
                        color = if (model.canUpdateCoin.value) onPrimary else onSurfaceVariantGray400
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_more),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(
                            if (model.canUpdateCoin.value) onPrimary else onSurfaceVariantGray400
                        )
                    )
                }
            }

            // Expansion is plain remembered UI state, not kept in the view model, so it resets to
            // collapsed whenever the screen leaves composition.
            val expanded = remember { mutableStateOf(false) }

            // 載具
            model.carrier?.carried?.takeIf { it.isNotBlank() }?.let { carrier: String ->
                Row(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .fillMaxWidth()
                        .background(surfaceVariantGray)
                        .clearClick { expanded.toggle() }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The carrier header row appears only when model.carrier.carried is non-null
                    // and not blank; tapping anywhere on the row toggles expansion.
                    Text(
                        modifier = Modifier,
                        text = stringResource(Res.string.wallet_qrcode_carrier),
                        style = normal16,
                        color = onSurfaceVariantGray400
                    )
                    // The arrow is rotated 180 degrees while expanded and 0 while collapsed, so
                    // one drawable serves both states.
                    Image(
                        painter = painterResource(Res.drawable.ic_arrow_down),
                        contentDescription = null,
                        modifier = Modifier
                            .size(24.dp)
                            .rotate(if (expanded.value) 180f else 0f),
                        colorFilter = ColorFilter.tint(onSurfaceVariant200)
                    )
                }
                // Modifier order here matters: the outer gray background and padding form the
                // strip, then clip, surface background and inner padding draw an inset rounded
                // card inside it. Reordering clip or background would change which area is
                // rounded.
                if (expanded.value) {
                    Column(
                        modifier = Modifier
                            .background(surfaceVariantGray)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 16.dp)
                            .padding(top = 4.dp, bottom = 12.dp)
                            .clip(listCardShape)
                            .background(surface)
                            .padding(horizontal = 20.dp, vertical = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The carrier barcode uses getBarCode with its default type and
                        // parameters, unlike the payment barcode below.
                        Image(
                            painter = Utils.getBarCode(carrier),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp),
                            contentScale = ContentScale.FillWidth
                        )
                        // The carrier value is also printed under its barcode.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = carrier,
                            style = semiBold16,
                            color = onSurfaceVariantDark800,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            // qr code
            model.codeData?.userCode?.let { code ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .ifTrue(model.blurQrCode.value) {
                            // The whole code block, including the barcode, digits, magnifier, QR
                            // code and countdown, is blurred while blurQrCode is true. The amount
                            // field sets it on every edit, so a code for an outdated amount is not
                            // shown sharply.
                            blur(10.dp)
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // barcode
                    Image(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .width(280.dp)
                            .height(80.dp),
                        painter = Utils.getBarCode(code, BarcodeType.Code128, 0.2f),
                        contentDescription = null,
                        contentScale = ContentScale.FillWidth
                    )
                    // The user code is printed under the barcode.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = code,
                        style = normal16,
                        color = onSurfaceVariantDark800,
                        textAlign = TextAlign.Center
                    )
                    // magnifier
                    Image(
                        modifier = Modifier
                            .darkClick {
                                // Only sets the flag; the sheet itself is composed at the end of
                                // this function, outside the scrolling column.
                                model.showBottomSheet.value = true
                            }
                            .padding(8.dp)
                            .size(24.dp),
                        painter = painterResource(Res.drawable.ic_magnifier),
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )
                    // qr code
                    Image(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .size(220.dp),
                        painter = Utils.getQrCode(code),
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )
                    // update
                    Row(
                        modifier = Modifier
                            .padding(10.dp)
                            .darkClick {
                                // Refreshes the code without touching canUpdateCoin, unlike the
                                // confirm button, which also clears it.
                                model.updateQrCode()
                            }
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // remainTime is split into whole minutes and leftover seconds; for example
                        // 125 gives min 2 and sec 5. The seconds go through formatWithDigits(2)
                        // before being placed after the colon.
                        val min = model.remainTime / 60
                        val sec = model.remainTime % 60

                        // The formatted time is inserted into the wallet_qrcode_update string as
                        // its argument.
                        Text(
                            modifier = Modifier,
                            text = stringResource(Res.string.wallet_qrcode_update, "$min:${sec.formatWithDigits(2)}"),
                            style = medium18,
                            color = onSurfaceVariantGray400,
                            textAlign = TextAlign.Center
                        )
                        // The refresh icon is rotated 90 degrees and tinted gray to match the
                        // countdown text.
                        Image(
                            painter = painterResource(Res.drawable.ic_refresh),
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .rotate(90f),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(onSurfaceVariantGray400)
                        )
                    }

                    // Extra empty space at the bottom of the scrolling column after the code
                    // block.
                    Spacer(Modifier.height(86.dp))
                }
            }
        }
    }

    // The sheet is composed outside BaseColumnViewWrapper, so it is not part of the scrolling
    // body. It only appears when the flag is set and a non-blank user code exists; otherwise
    // nothing is shown even if the flag stays true.
    if (model.showBottomSheet.value) {
        model.codeData?.userCode?.let { code ->
            if(code.isNotBlank()){
                // The same code is passed for both string arguments. The MutableState object
                // itself, not its value, is handed over, so the sheet shares showBottomSheet with
                // the view model.
                BigBarcodeBottomSheet(
                    code,
                    code,
                    model.showBottomSheet
                )
            }
        }
    }
}

@Preview
@Composable
private fun PagePreview() {
    // In previews the view model is still obtained through koinViewModel inside PreviewWrapper,
    // while isPreview() keeps the brightness effects from running.
    PreviewWrapper {
        val model: WalletQrCodeViewModel = koinViewModel()
        WalletQrCodeScreen(model)
    }
}
