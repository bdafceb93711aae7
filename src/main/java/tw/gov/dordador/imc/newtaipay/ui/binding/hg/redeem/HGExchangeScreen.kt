/*
 * Lets the user exchange NTP points for HG points, showing the current exchange ratio, the
 * remaining exchange quota, the NTP balance, an amount field and the resulting HG amount. The
 * amount typed into RedeemTextField goes to viewModel.redeemAmount, and the screen shows
 * viewModel.hgPointAmount as the result. The redeem button does not exchange anything itself: it
 * opens the wallet verification route. The string that verification sends back under
 * "verifiedResult" is decoded into CommonVerifyData and passed to viewModel.exchangePoint. Each
 * true value emitted by exchangeSuccess then shows a success toast, which pops this screen when it
 * finishes.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.hg.redeem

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.rememberCoroutineScope

import kotlinx.coroutines.launch

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_redeem_success_title
import briraren.composeapp.generated.resources.coin_format
import briraren.composeapp.generated.resources.hg_redeem_title
import briraren.composeapp.generated.resources.ic_currency_exchange
import briraren.composeapp.generated.resources.ic_exchange_down
import briraren.composeapp.generated.resources.image_redeem
import briraren.composeapp.generated.resources.input_amount_placeholder
import briraren.composeapp.generated.resources.redeem
import briraren.composeapp.generated.resources.redeem_current_ratio
import briraren.composeapp.generated.resources.redeem_hg_unit
import briraren.composeapp.generated.resources.redeem_ntp_unit
import briraren.composeapp.generated.resources.redeem_ratio_hint
import briraren.composeapp.generated.resources.redeem_remain
import briraren.composeapp.generated.resources.redeem_remain_amount
import briraren.composeapp.generated.resources.redeem_remain_percent
import org.koin.compose.viewmodel.koinViewModel

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.RedeemTextField
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.PrimaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SurfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StoreCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.TextFieldShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Bold32
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull
import tw.gov.dordador.imc.newtaipay.model.AvailablePointData
import tw.gov.dordador.imc.newtaipay.model.HgExchangeRateData
import tw.gov.dordador.imc.newtaipay.model.PointData

/**
 * Takes its view model from Koin by default, and the preview passes one in directly; all displayed
 * values and both actions go through that instance.
 */
@Composable
fun HGRedeemScreen(
    viewModel: HGRedeemViewModel = koinViewModel(),
) {
    // The root controller both opens the verification route and receives its result, so both
    // halves of the redeem flow must use this same controller.
    val rootNavController = LocalRootNavController.current
    // This scope belongs to the composition, so dialogs launched from it are cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Nullable: when no dialog host is provided, the success toast is skipped, and so is the pop
    // back that its onFinished would run.
    val dialog = LocalCustomDialog.current

    // 驗證結果
    rootNavController.ObserveNavResult("verifiedResult") { result: String ->
        val verifiedData = result.decodeFromStringOrNull<CommonVerifyData>()

        // A missing or undecodable result gives null, and then no exchange request is made; the
        // user stays on the form and can press redeem again.
        if (verifiedData != null) {
            // The exchange runs only after verification has returned, so pressing the button alone
            // never reaches this call.
            viewModel.exchangePoint(verifiedData)
        }
    }

    // 監聽兌換結果
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the collector starts once when the screen enters composition and keeps
        // running until it leaves. Recomposition does not restart it.
        viewModel.exchangeSuccess.collect {
            // A false emission is ignored, so failures must be reported elsewhere, for example
            // through the base wrapper that receives the view model.
            if (it) {
                // The toast is launched in its own coroutine, so collect can move on to the next
                // emission without waiting for the dialog. getString is a suspend call, so it
                // needs this coroutine context.
                coroutineScope.launch {
                    // The pop back sits inside onFinished, so the user sees the success toast
                    // before the screen closes.
                    dialog?.showDialog(
                        dialogType = DialogType.SuccessToast(
                            title = getString(Res.string.alert_redeem_success_title),
                            onFinished = {
                                rootNavController.popBackStack()
                            }
                        )
                    )
                }
            }
        }
    }

    // The wrapper receives the view model as well as the content, so any shared state it reads
    // from the view model applies around this whole column.
    BaseColumnViewWrapper(viewModel, backgroundColor = SurfaceVariantGray) {
        // The second argument is passed as false to the shared app bar; what it switches is
        // defined in DefaultAppBar.
        DefaultAppBar(
            stringResource(Res.string.hg_redeem_title),
            false
        )

        // imePadding comes before verticalScroll, so when the keyboard opens the scrollable area
        // shrinks and the amount field can still be scrolled into view.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 當前兌換比例
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(StoreCardShape)
                    .background(Surface)
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Heading of the ratio card. The card is rendered even before exchangeData
                // arrives, and its values are then blank.
                Text(
                    text = stringResource(Res.string.redeem_current_ratio),
                    modifier = Modifier.fillMaxWidth(),
                    color = OnSurfaceVariantDark800,
                    style = Normal16
                )

                // Ratio row: for example, points 10 and bindingPoints 1 reads "10 <NTP unit> ⇄ 1
                // <HG unit>". Each number is blank while exchangeData is null.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The Elvis operator applies to the nullable value inside the template, so a
                    // missing value renders as an empty string instead of "null".
                    Text(
                        text = "${viewModel.exchangeData?.points ?: ""}",
                        color = Error,
                        style = SemiBold16
                    )
                    Text(
                        text = stringResource(Res.string.redeem_ntp_unit),
                        color = OnSurfaceVariantDark800,
                        style = SemiBold16,
                    )
                    // The exchange icon separates the two sides of the ratio. Its description
                    // reuses the same string as the down arrow further below.
                    Image(
                        painter = painterResource(Res.drawable.ic_currency_exchange),
                        contentDescription = stringResource(Res.string.image_redeem),
                        modifier = Modifier.padding(horizontal = 8.dp)
                    )

                    Text(
                        text = "${viewModel.exchangeData?.bindingPoints ?: ""}",
                        color = Error,
                        style = SemiBold16
                    )
                    // weight(1f) makes this last label take the leftover width, which keeps the
                    // numbers and icon packed to the start.
                    Text(
                        text = stringResource(Res.string.redeem_hg_unit),
                        modifier = Modifier.weight(1f),
                        color = OnSurfaceVariantDark800,
                        style = SemiBold16
                    )
                }

                // ---- 進度列 + 百分比 ----
                val process = viewModel.exchangeData?.exchangeProcess
                // The progress bar, the percentage and the remaining quota line all depend on
                // exchangeProcess. With a null value, all three are left out, not shown as zero.
                if (process != null) {
                    // The bar shows what is left, not what is used. For example, exchangeProcess
                    // 30 gives remainingPercent 70, so the bar is 70% full and the label shows
                    // "70".
                    val remainingPercent = 100 - process

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Dividing by 100f forces float division: 70 / 100f = 0.7, where integer
                        // division would give 0. gapSize 0 and an empty stop indicator draw one
                        // continuous bar with no end dot, and the clip and background round the
                        // track.
                        LinearProgressIndicator(
                            progress = { remainingPercent / 100f },
                            modifier = Modifier
                                .weight(1f)
                                .height(6.dp)
                                .clip(StadiumShape)
                                .background(OnSurfaceVariantDisable100),
                            color = PrimaryVariant500,
                            trackColor = OnSurfaceVariantDisable100,
                            strokeCap = StrokeCap.Round,
                            gapSize = 0.dp,
                            drawStopIndicator = {}
                        )

                        // The percentage is passed to the format string as text, so it shows the
                        // same integer that fills the bar.
                        Text(
                            text = stringResource(
                                Res.string.redeem_remain_percent,
                                remainingPercent.toString()
                            ),
                            color = OnSurfaceVariantUnedit600,
                            style = Normal12
                        )
                    }

                    // ---- 剩餘兌換上限 ----
                    val remainNum = viewModel.exchangeData?.remainNum
                    // remainNum can only be non-null when exchangeData is non-null, so this is
                    // null exactly when there is no remainNum.
                    val remainingLimit =
                        if (viewModel.exchangeData != null && remainNum != null) "$remainNum" else null

                    // A null limit is formatted as an empty argument, so the surrounding label
                    // text still appears, just without a number.
                    Text(
                        text = stringResource(Res.string.redeem_remain_amount, remainingLimit ?: ""),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 2.dp),
                        color = OnSurfaceVariantGray400,
                        style = Medium14
                    )
                }

                // ---- 提醒訊息 ----
                val tips = viewModel.exchangeData?.tips
                // The tips line appears only when the data carries tips. An empty, non-null string
                // still adds the 12.dp top padding.
                if (tips != null) {
                    Text(
                        text = tips,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        color = Primary,
                        style = Normal14
                    )
                }
            }

            // ntp point
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(StoreCardShape)
                    .background(Surface)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Header of the source card: the NTP unit label on the left and the remaining
                // balance on the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(Res.string.redeem_ntp_unit),
                        modifier = Modifier.weight(1f),
                        color = OnSurfaceVariantDark800,
                        style = SemiBold16
                    )

                    // Two format strings are nested: the amount is formatted as coins first, and
                    // the result goes into the "remain" label. If pointData, points or amount is
                    // null, an empty coin value is shown.
                    Text(
                        text = stringResource(
                            Res.string.redeem_remain,
                            stringResource(Res.string.coin_format, viewModel.pointData?.points?.amount?.toString() ?: "")
                        ),
                        color = OnSurfaceVariantDark800,
                        style = Normal14
                    )
                }

                // The field writes into viewModel.redeemAmount. It does not compute the HG amount
                // here; the view model exposes that result as hgPointAmount.
                RedeemTextField(
                    value = viewModel.redeemAmount,
                    placeholder = stringResource(Res.string.input_amount_placeholder),
                    fontSize = 32.sp,
                    contentPadding = PaddingValues(
                        start = 12.dp,
                        top = 10.dp,
                        end = 12.dp,
                        bottom = 10.dp
                    )
                )

                // The ratio hint is formatted with exchangeData.points, the NTP side of the ratio
                // shown in the first card, and is blank until the data loads.
                Text(
                    text = stringResource(
                        Res.string.redeem_ratio_hint,
                        viewModel.exchangeData?.points?.toString() ?: ""
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = Primary,
                    textAlign = TextAlign.End,
                    style = Normal14
                )
            }

            // The down arrow marks the direction of the exchange, from the NTP card above to the
            // HG card below.
            Image(
                painter = painterResource(Res.drawable.ic_exchange_down),
                contentDescription = stringResource(Res.string.image_redeem),
                modifier = Modifier.padding(horizontal = 8.dp)
            )

            // hg point
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(StoreCardShape)
                    .background(Surface)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Title of the target card, using the same HG unit string as the ratio row.
                Text(
                    text = stringResource(Res.string.redeem_hg_unit),
                    modifier = Modifier.fillMaxWidth(),
                    color = OnSurfaceVariantDark800,
                    style = SemiBold16
                )

                // Reading .value during composition makes this text recompose whenever the view
                // model updates the amount. It is a plain Text, so the user cannot edit the HG
                // result.
                Text(
                    text = viewModel.hgPointAmount.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(TextFieldShape)
                        .background(SurfaceVariantGray)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    color = OnSurfacePlaceholder300,
                    textAlign = TextAlign.End,
                    style = Bold32
                )
            }

            // redeem button
            ActionButton(
                title = stringResource(Res.string.redeem),
                isEnable = (viewModel.hgPointAmount.value.toIntOrNull() ?: 0) > 0,
                onClick = {
                    rootNavController.navigate(
                        RootRoute.WalletVerify()
                    )
                }
            )

            // 底部補間距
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
 * Preview with a fresh view model: its data loads through the repository, so nothing is shown
 * until it arrives.
 */
@Preview
@Composable
private fun PagePreview() {
    // The wrapper supplies the environment the screen reads from, such as the composition locals
    // for navigation and dialogs.
    PreviewWrapper {
        // Passing an instance directly skips the koinViewModel default, so the preview does not
        // need a Koin context to build the view model.
        HGRedeemScreen(
            viewModel = HGRedeemViewModel()
        )
    }
}
