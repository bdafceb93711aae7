/*
 * Renders a form that turns an entered amount into a whole-number result at a fixed ratio of 100
 * to 1 and starts a verification flow before confirming. The typed text lives in
 * viewModel.redeemAmount; a derived state divides it by the ratio, and that result drives both the
 * read-only output box and whether the action button is enabled. Pressing the button navigates to
 * RootRoute.WalletVerify, and the screen listens on the root controller for a "verifiedResult"
 * string. When that string decodes to CommonVerifyData, a success toast is shown and the amount is
 * cleared only once the toast finishes, which resets the form.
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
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
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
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
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.storeCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.textFieldShape
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull

/**
 * 新一卡通儲值金兌換頁面。
 *
 * @param viewModel 兌換頁面的 ViewModel。
 */
@Composable
fun IPassMoneyRedeemScreen(viewModel: IPassMoneyRedeemViewModel = koinViewModel()) {
    val controller = LocalRootNavController.current
    val scope = rememberCoroutineScope()
    val dialog = LocalCustomDialog.current

    // Kept in remember keyed on scope, dialog and viewModel so ObserveNavResult gets the same
    // lambda across recompositions. A result that fails to decode is ignored silently: no toast
    // appears and the entered amount stays.
    val onVerifySuccess: (String) -> Unit =
        remember(scope, dialog, viewModel) {
            { result ->
                val data = result.decodeFromStringOrNull<CommonVerifyData>()
                if (data != null) {
                    // A coroutine is needed because getString from Compose resources is a suspend
                    // function. If LocalCustomDialog provides null, nothing is shown and
                    // redeemAmount is not cleared either, because the reset only runs in
                    // onFinished.
                    scope.launch {
                        dialog?.showDialog(
                            dialogType =
                                DialogType.SuccessToast(
                                    title = getString(Res.string.alert_redeem_success_title),
                                    onFinished = {
                                        viewModel.redeemAmount.value = ""
                                    },
                                ),
                        )
                    }
                }
            }
        }

    // The key must match the one the verification destination uses to post its result; otherwise
    // onVerifySuccess never fires.
    controller.ObserveNavResult(
        key = "verifiedResult",
        onResult = onVerifySuccess,
    )

    BaseColumnViewWrapper(
        viewModel = viewModel,
        backgroundColor = surfaceVariantGray,
    ) {
        // 兌換比例與剩餘數量暫為固定值
        val fetchedCouponRatio = 100
        // Both values are recreated on each recomposition of this block, so the derived state
        // below can capture the ratio without it ever changing.
        val fetchedRemainCouponAmount = 127590

        DefaultAppBar(stringResource(Res.string.ipass_redeem_title), false)
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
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
                    Text(
                        text = fetchedCouponRatio.toString(),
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
                    Text(
                        text = "1",
                        color = error,
                        style = semiBold16,
                    )
                    // weight(1f) lets the unit label take the remaining width, so the ratio line
                    // stays left-aligned at any screen width.
                    Text(
                        text = stringResource(Res.string.redeem_ntp_unit),
                        modifier = Modifier.weight(1f),
                        color = onSurfaceVariantDark800,
                        style = semiBold16,
                    )
                }
            }
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(storeCardShape)
                        .background(surface)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weighted label fills the row and pushes the remaining-amount text to the
                    // right edge.
                    Text(
                        text = stringResource(Res.string.redeem_ipass_unit),
                        modifier = Modifier.weight(1f),
                        color = onSurfaceVariantDark800,
                        style = semiBold16,
                    )
                    Text(
                        text = stringResource(Res.string.redeem_remain, fetchedRemainCouponAmount),
                        color = onSurfaceVariantDark800,
                        style = normal14,
                    )
                }
                // The field writes straight into viewModel.redeemAmount, which is the same state
                // read by redeemeResult. Typing here therefore updates the output box and the
                // button state with no extra wiring.
                RedeemTextField(
                    value = viewModel.redeemAmount,
                    placeholder = stringResource(Res.string.input_amount_placeholder),
                    fontSize = 32.sp,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
                )
                // The hint is formatted with the same ratio value used in the division, so the
                // text shown and the calculation stay consistent.
                Text(
                    text = stringResource(Res.string.redeem_ratio_hint, fetchedCouponRatio),
                    modifier = Modifier.fillMaxWidth(),
                    color = primary,
                    textAlign = TextAlign.End,
                    style = normal14,
                )
            }
            Image(
                painter = painterResource(Res.drawable.ic_exchange_down),
                contentDescription = stringResource(Res.string.image_redeem),
                modifier = Modifier.padding(horizontal = 8.dp),
            )
            // remember without keys keeps a single derivedStateOf for the life of this
            // composition. The result recomputes only when redeemAmount.value changes, not on
            // every recomposition.
            val redeemeResult by remember {
                derivedStateOf {
                    // Empty text, non-numeric text, or a number too large for Int all make
                    // toIntOrNull return null, so they count as 0. An empty field therefore shows
                    // "0" rather than "-".
                    val amount = viewModel.redeemAmount.value.toIntOrNull() ?: 0
                    // This falls back to 1 when the ratio is 0, which avoids an
                    // ArithmeticException from the division and modulo below.
                    val divisor = fetchedCouponRatio.takeIf { it != 0 } ?: 1
                    // Only exact multiples of the ratio give a result. With a ratio of 100, "300"
                    // gives 300 % 100 = 0 and shows "3", while "250" leaves 50 and shows "-". A
                    // negative entry such as "-200" also divides exactly and shows "-2".
                    if (amount % divisor == 0) {
                        (amount / divisor).toString()
                    } else {
                        "-" // 無法整除時顯示 -
                    }
                }
            }
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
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
                // This box is display-only; its text always comes from redeemeResult and never
                // from user input.
                Text(
                    text = redeemeResult,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clip(textFieldShape)
                            .background(surfaceVariantGray)
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                    color = onSurfacePlaceholder300,
                    textAlign = TextAlign.End,
                    style = bold32,
                )
            }
            // "-" parses as null and becomes 0, so the button is enabled only for a strictly
            // positive whole result. For example, "300" enables it, while "250", "0", "-200" and
            // an empty field keep it disabled.
            val enableAction = (redeemeResult.toIntOrNull() ?: 0) > 0
            ActionButton(
                title = stringResource(Res.string.redeem),
                isEnable = enableAction,
                onClick = remember(controller) { { controller.navigate(RootRoute.WalletVerify()) } },
            )

            // The navigation-bar and IME insets plus the fixed height let the last card and the
            // button scroll clear of the system bar and the keyboard.
            Spacer(Modifier.navigationBarsPadding().imePadding().height(86.dp))
        }
    }
}

/**
 * Renders the screen inside PreviewWrapper with its default view model from koinViewModel, so the
 * preview depends on whatever PreviewWrapper provides for that lookup.
 */
@Composable
@Preview(showBackground = true)
private fun PagePreview() {
    PreviewWrapper {
        IPassMoneyRedeemScreen()
    }
}
