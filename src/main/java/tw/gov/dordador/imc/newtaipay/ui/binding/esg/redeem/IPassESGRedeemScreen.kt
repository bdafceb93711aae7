/*
 * Builds the page where a user converts points shown under the redeem_ipass_unit label into the
 * amount shown under redeem_ntp_unit, using the rate, remaining quota and tips from
 * viewModel.exchangeData and the user's balance from viewModel.pointData. The amount typed into
 * RedeemTextField is held in viewModel.redeemAmount, and the converted figure is read back from
 * viewModel.ntpAmount. That converted figure also decides whether the redeem button is enabled.
 * Redemption takes three steps in order: the button opens RootRoute.WalletVerify, the verification
 * screen returns a "verifiedResult" string that is decoded and passed to viewModel.redeemPoint,
 * and a true value on viewModel.redeemSuccess then shows a success toast that pops back.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.esg.redeem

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
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_redeem_success_title
import briraren.composeapp.generated.resources.ic_currency_exchange
import briraren.composeapp.generated.resources.ic_exchange_down
import briraren.composeapp.generated.resources.image_redeem
import briraren.composeapp.generated.resources.input_amount_placeholder
import briraren.composeapp.generated.resources.ipass_redeem_title
import briraren.composeapp.generated.resources.redeem
import briraren.composeapp.generated.resources.redeem_current_ratio
import briraren.composeapp.generated.resources.redeem_ipass_unit
import briraren.composeapp.generated.resources.redeem_ntp_unit
import briraren.composeapp.generated.resources.redeem_ratio_hint
import briraren.composeapp.generated.resources.redeem_remain
import briraren.composeapp.generated.resources.redeem_remain_amount
import briraren.composeapp.generated.resources.redeem_remain_percent
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.RedeemTextField
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold32
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.storeCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.textFieldShape
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull

/**
 * The view model defaults to koinViewModel(), so callers and the preview can omit it; passing one
 * explicitly replaces the Koin lookup.
 */
@Composable
fun IPassESGRedeemScreen(viewModel: IPassESGRedeemViewModel = koinViewModel()) {
    // The same root controller both opens the verification route and delivers its "verifiedResult"
    // back to this screen, so the two must share one back stack.
    val navController = LocalRootNavController.current
    val scope = rememberCoroutineScope()
    // The dialog host is nullable, and the call below uses a safe call. Without a host, no toast
    // appears, and because popBackStack runs only in the toast's onFinished, the screen also stays
    // open.
    val dialog = LocalCustomDialog.current

    // 監聽核驗結果，轉發給 ViewModel
    navController.ObserveNavResult<String>("verifiedResult") { result ->
        val verifyResult = result.decodeFromStringOrNull<CommonVerifyData>()
            ?: return@ObserveNavResult
        // A result that decodeFromStringOrNull cannot turn into CommonVerifyData ends the lambda
        // early through return@ObserveNavResult. So redeemPoint only ever receives a parsed
        // verification object, and bad results are dropped without any message.
        viewModel.redeemPoint(verifyResult)
    }

    // 兌換成功 → 顯示 SuccessToast，結束後返回上一頁
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) starts this collector once when the screen enters composition and
        // keeps it running until the screen leaves. Emissions of false are ignored, and every true
        // emission shows another toast.
        viewModel.redeemSuccess.collect { success ->
            if (success) {
                // The title uses the suspending getString rather than stringResource because this
                // code runs inside a coroutine, not during composition. The back navigation waits
                // for the toast's onFinished callback instead of happening right away.
                dialog?.showDialog(
                    DialogType.SuccessToast(
                        title = getString(Res.string.alert_redeem_success_title),
                        onFinished = { navController.popBackStack() },
                    ),
                )
            }
        }
    }

    BaseColumnViewWrapper(viewModel = viewModel, backgroundColor = surfaceVariantGray) {
        DefaultAppBar(stringResource(Res.string.ipass_redeem_title), false)

        // Modifier order matters here. The navigation bar and keyboard insets are applied outside
        // the scroll, so the keyboard shrinks the viewport instead of covering the input. The
        // 16.dp padding comes after verticalScroll, so it moves together with the scrolled
        // content.
        Column(
            modifier = Modifier.fillMaxSize()
                .navigationBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // ── 1. 目前兌換比（上卡片）──
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clip(storeCardShape)
                    .background(surface)
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(Res.string.redeem_current_ratio),
                    modifier = Modifier.fillMaxWidth(),
                    color = onSurfaceVariantDark800,
                    style = normal16,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A missing exchangeData or bindingPoints shows an empty string, so while data
                    // is loading the row shows only the unit labels and the icon.
                    Text(
                        text = viewModel.exchangeData?.bindingPoints?.toString() ?: "",
                        color = error,
                        style = semiBold16,
                    )
                    Text(
                        text = stringResource(Res.string.redeem_ipass_unit),
                        color = onSurfaceVariantDark800,
                        style = semiBold16,
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_currency_exchange),
                        contentDescription = stringResource(Res.string.image_redeem),
                        modifier = Modifier.padding(horizontal = 8.dp),
                    )
                    // This is the other side of the rate. For example, bindingPoints 10 and points
                    // 1 read as "10 [ipass unit] ⇄ 1 [ntp unit]".
                    Text(
                        text = viewModel.exchangeData?.points?.toString() ?: "",
                        color = error,
                        style = semiBold16,
                    )
                    // weight(1f) lets this last label take the leftover width, which keeps the
                    // numbers and icon packed at the start of the row.
                    Text(
                        text = stringResource(Res.string.redeem_ntp_unit),
                        color = onSurfaceVariantDark800,
                        style = semiBold16,
                        modifier = Modifier.weight(1f),
                    )
                }
                // 剩餘 % 進度條 + 文字 + remainNum + tips
                viewModel.exchangeData?.exchangeProcess?.let { process ->
                    val percent = 100 - process
                    // exchangeProcess is treated as the percent already used, and the bar shows
                    // what is left. For example, process 30 gives percent 70, a bar filled to 0.7,
                    // and a label of 70. This whole block, including the remainNum line, appears
                    // only when exchangeProcess is non-null.
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The progress is given as a lambda and divided by 100f to fit the 0..1
                        // range. gapSize 0.dp and an empty drawStopIndicator draw one continuous
                        // rounded bar with no gap and no end dot. The clip and background repeat
                        // the track shape and color behind it.
                        LinearProgressIndicator(
                            progress = { percent.toFloat() / 100f },
                            modifier = Modifier.weight(1f)
                                .height(6.dp)
                                .clip(stadiumShape)
                                .background(onSurfaceVariantDisable100),
                            color = primaryVariant500,
                            trackColor = onSurfaceVariantDisable100,
                            strokeCap = StrokeCap.Round,
                            gapSize = 0.dp,
                            drawStopIndicator = {},
                        )
                        // percent is passed as a string format argument, so the resource string
                        // supplies the percent sign and wording.
                        Text(
                            text = stringResource(Res.string.redeem_remain_percent, percent.toString()),
                            color = onSurfaceVariantUnedit600,
                            style = normal12,
                        )
                    }
                    // remainNum is read again through safe calls and falls back to an empty
                    // argument, so a null value still leaves the label text shown without a
                    // number.
                    Text(
                        text = stringResource(Res.string.redeem_remain_amount, viewModel.exchangeData?.remainNum?.toString() ?: ""),
                        modifier = Modifier.fillMaxWidth().padding(top = 2.dp),
                        color = onSurfaceVariantGray400,
                        style = medium14,
                    )
                }
                // Tips are added only when the server value is non-null. They sit below the
                // progress block, or right under the rate row when there is no progress.
                viewModel.exchangeData?.tips?.let { tips ->
                    Text(
                        text = tips,
                        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                        color = primary,
                        style = normal14,
                    )
                }
            }

            // ── 2. 一卡通輸入卡片 ──
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clip(storeCardShape)
                    .background(surface)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The label takes the flexible width, which pushes the remaining-balance text to
                // the trailing edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(Res.string.redeem_ipass_unit),
                        color = onSurfaceVariantDark800,
                        style = semiBold16,
                        modifier = Modifier.weight(1f),
                    )
                    // The balance comes from pointData.vendorPoint.remainPoint. The same value
                    // caps the input field below, so both stay blank or both show the same number.
                    Text(
                        text = stringResource(
                            Res.string.redeem_remain,
                            viewModel.pointData?.vendorPoint?.remainPoint?.toString() ?: "",
                        ),
                        color = onSurfaceVariantDark800,
                        style = normal14,
                    )
                }
                // The typed value lives in viewModel.redeemAmount; this screen never writes
                // ntpAmount itself. maxValue is converted to Long and is null until pointData and
                // vendorPoint are loaded.
                RedeemTextField(
                    value = viewModel.redeemAmount,
                    placeholder = stringResource(Res.string.input_amount_placeholder),
                    maxValue = viewModel.pointData?.vendorPoint?.remainPoint?.toLong(),
                    fontSize = 32.sp,
                    contentPadding = PaddingValues(12.dp, 10.dp, 12.dp, 10.dp),
                )
                // The hint uses the same bindingPoints as the rate row above. It is right-aligned
                // so it sits under the input's trailing edge.
                Text(
                    text = stringResource(Res.string.redeem_ratio_hint, viewModel.exchangeData?.bindingPoints?.toString() ?: ""),
                    modifier = Modifier.fillMaxWidth(),
                    color = primary,
                    style = normal14,
                    textAlign = TextAlign.End,
                )
            }

            // 兌換 ↓ icon
            Image(
                painter = painterResource(Res.drawable.ic_exchange_down),
                contentDescription = stringResource(Res.string.image_redeem),
                modifier = Modifier.padding(horizontal = 8.dp),
            )

            // ── 3. 市民卡金額（僅顯示）──
            Column(
                modifier = Modifier.fillMaxWidth()
                    .clip(storeCardShape)
                    .background(surface)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(Res.string.redeem_ntp_unit),
                    modifier = Modifier.fillMaxWidth(),
                    color = onSurfaceVariantDark800,
                    style = semiBold16,
                )
                // This is a plain Text, not an input, styled like a field and right-aligned. It
                // shows whatever string ntpAmount currently holds.
                Text(
                    text = viewModel.ntpAmount.value,
                    modifier = Modifier.fillMaxWidth()
                        .clip(textFieldShape)
                        .background(surfaceVariantGray)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    style = bold32,
                    color = onSurfacePlaceholder300,
                    textAlign = TextAlign.End,
                )
            }

            // 兌換按鈕
            val ntpAmountInt = viewModel.ntpAmount.value.toIntOrNull() ?: 0
            // The button is enabled only when the text parses to a positive Int. For example, "25"
            // enables it, while "", "0", "12.5" or a number larger than Int can hold all fall back
            // to 0 and disable it.
            val isEnabled = ntpAmountInt > 0
            // Tapping does not redeem anything yet. It only opens verification, and redeemPoint
            // runs later when the "verifiedResult" observer at the top receives a decodable
            // result.
            ActionButton(
                title = stringResource(Res.string.redeem),
                isEnable = isEnabled,
            ) {
                navController.navigate(RootRoute.WalletVerify())
            }

            // 底部留白
            Spacer(Modifier.height(86.dp).navigationBarsPadding().imePadding())
        }
    }
}

/**
 * The preview calls the screen with its default koinViewModel() argument, so a view model must be
 * resolvable inside PreviewWrapper for it to render.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        IPassESGRedeemScreen()
    }
}
