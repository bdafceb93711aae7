/*
 * Renders the result screen after a QR code payment, using one flag: a non-null
 * TransactionDetailData means success and null means failure. That flag picks the title text and
 * color, the icon, the body and the button label. On success the body shows the paid amount, the
 * transaction time, the order entries and a summary block built from ItemCell rows; on failure it
 * shows only a subtitle. The system back gesture and the bottom button both run the same goHome
 * lambda, which calls backToHome on the root nav controller, so leaving this screen never returns
 * to the previous destination.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.qrcode.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.back
import briraren.composeapp.generated.resources.coin_format
import briraren.composeapp.generated.resources.currency_format
import briraren.composeapp.generated.resources.currency_unit
import briraren.composeapp.generated.resources.finish
import briraren.composeapp.generated.resources.ic_pay_fail
import briraren.composeapp.generated.resources.ic_pay_success
import briraren.composeapp.generated.resources.payment_fail_subtitle
import briraren.composeapp.generated.resources.payment_fail_title
import briraren.composeapp.generated.resources.payment_success_coin
import briraren.composeapp.generated.resources.payment_success_hint
import briraren.composeapp.generated.resources.payment_success_invoice
import briraren.composeapp.generated.resources.payment_success_item
import briraren.composeapp.generated.resources.payment_success_payment_method
import briraren.composeapp.generated.resources.payment_success_price
import briraren.composeapp.generated.resources.payment_success_title
import briraren.composeapp.generated.resources.payment_success_tx_amount
import tw.gov.dordador.imc.newtaipay.model.TransactionDetailData
import tw.gov.dordador.imc.newtaipay.ui.base.StaticColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold24
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold48
import tw.gov.dordador.imc.newtaipay.ui.base.theme.success
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.backToHome
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * Because the parameter defaults to null, calling it with no argument draws the failure layout.
 */
@Composable
fun PaymentResultScreen(data: TransactionDetailData? = null) {
    val controller = LocalRootNavController.current
    // Success comes only from whether data is present, and no status field is read, so a data
    // object whose fields are all null still renders as a success with empty texts.
    val success = data != null

    // One lambda serves both the back handler and the button, so the two exits always go to the
    // same place.
    val goHome = { controller.backToHome() }

    // This takes over the system back action, so the back stack is not popped to the screen that
    // led here and the user goes home instead.
    BackHandler {
        goHome()
    }

    StaticColumnViewWrapper(surface) {
        // Modifier order matters here: the system bar insets are applied outside the scroll, while
        // the 36dp vertical padding sits inside the scrolled content and scrolls with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .statusBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 36.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The theme color is written with its full package because the local Boolean named
            // success hides the imported success color inside this function.
            Text(
                stringResource(if (success) Res.string.payment_success_title else Res.string.payment_fail_title),
                modifier = Modifier
                    .fillMaxWidth(),
                color = if (success) tw.gov.dordador.imc.newtaipay.ui.base.theme.success else error,
                style = semiBold24,
                textAlign = TextAlign.Center,
            )
            // The content description is null, so accessibility services treat the icon as
            // decorative.
            Image(
                painterResource(if (success) Res.drawable.ic_pay_success else Res.drawable.ic_pay_fail),
                null,
                modifier = Modifier.padding(vertical = 16.dp)
            )
            if (success) {
                Text(
                    stringResource(Res.string.payment_success_tx_amount),
                    modifier = Modifier,
                    color = onSurfaceVariantGray400,
                    style = medium16,
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        stringResource(Res.string.currency_unit),
                        modifier = Modifier,
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold24,
                    )
                    // The !! cannot fail because this branch runs only when success is true. After
                    // it, the compiler smart casts the parameter to non-null, which is why later
                    // reads use data. with no operator. A null paymentAmount shows as an empty
                    // string.
                    Text(
                        data!!.paymentAmount?.moneyFormat ?: "",
                        modifier = Modifier,
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold48,
                    )
                }
                // The ISO timestamp is reformatted with the SLASH_DATE_TIME_MINUTE pattern. A null
                // value gives an empty line that still takes its 2dp top padding.
                Text(
                    data!!.transactionAt?.isoToFormat(DatePattern.SLASH_DATE_TIME_MINUTE) ?: "",
                    modifier = Modifier.padding(top = 2.dp),
                    color = onSurfaceVariantGray400,
                    style = normal18,
                )
                // The first padding lies outside the gray background and makes the outer margins.
                // The padding after background and fillMaxWidth is inside the gray band, so the
                // band spans the full width and the text is inset by 24dp.
                Column(
                    modifier = Modifier
                        .padding(top = 32.dp, bottom = 20.dp)
                        .background(surfaceVariantGray)
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 16.dp)
                        .padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        stringResource(Res.string.payment_success_item),
                        modifier = Modifier,
                        color = onSurfaceVariantGray400,
                        style = normal14,
                    )
                    // The lambda destructures each entry by position through its componentN
                    // functions: the first is the name, the second is skipped, the third is the
                    // quantity and the fourth is the price, so reordering that class's properties
                    // would change what is shown. A null order or a null entry list draws no rows.
                    data.order?.orderEntries?.forEach { (name, _, quantity, price) ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A weight of 1f gives the name all width left over in the row, which
                            // pushes the quantity, divider and price to the right edge.
                            Text(
                                name ?: "",
                                modifier = Modifier.weight(1f),
                                color = onSurfaceVariantDarkGray700,
                                style = semiBold14,
                            )
                            // For a quantity of 2 this shows "x2".
                            Text(
                                "x" + quantity,
                                modifier = Modifier,
                                color = onSurfaceVariantDarkGray700,
                                style = semiBold18,
                            )

                            // This draws a 1dp wide, 32dp tall vertical divider between the
                            // quantity and the price.
                            Box(
                                modifier = Modifier
                                    .width(1.dp)
                                    .height(32.dp)
                                    .background(outlineVariant)
                            )
                            // The price is formatted with moneyFormat and placed into the
                            // currency_format string. A null price passes an empty string into
                            // that format.
                            Text(
                                stringResource(Res.string.currency_format, price?.moneyFormat ?: ""),
                                modifier = Modifier,
                                color = onSurfaceVariantDarkGray700,
                                style = medium18,
                            )
                        }
                    }
                }

                Column(
                    modifier = Modifier.padding(horizontal = 36.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This row reads data.amount, while the large figure above reads
                    // paymentAmount, so the two can differ when points cover part of the price.
                    ItemCell(
                        Res.string.payment_success_price,
                        stringResource(Res.string.currency_format, data.amount?.moneyFormat ?: "")
                    )
                    // Points are converted with toInt and always shown with a leading minus and a
                    // trailing space inside coin_format, so a null pointsAmount shows as "-0 ".
                    ItemCell(
                        Res.string.payment_success_coin,
                        stringResource(Res.string.coin_format, "-${data.pointsAmount?.toInt() ?: 0} ")
                    )
                    ItemCell(
                        Res.string.payment_success_payment_method,
                        data.paymentTypeName ?: ""
                    )
                    // Invoice info is only shown when part of the price was actually paid
                    if ((data.paymentAmount?.toInt() ?: 0) > 0) {
                        // The carrier number comes first, then the invoice type name in
                        // parentheses. Each missing part becomes empty, so if both are null the
                        // text is " ()".
                        ItemCell(
                            Res.string.payment_success_invoice,
                            (data.order?.carrierNumber ?: "") + " (" + (data.order?.invoiceTypeName ?: "") + ")"
                        )
                    }
                }

                // The 54dp top padding separates this closing hint from the summary block above
                // the button.
                Text(
                    stringResource(Res.string.payment_success_hint),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 54.dp, bottom = 16.dp),
                    color = onSurfaceVariantGray400,
                    style = normal14,
                    textAlign = TextAlign.Center,
                )
            } else {
                // The horizontal padding narrows the subtitle so it wraps into a centered block.
                // The large vertical padding stands in for the space the success content would
                // fill, which keeps the button low on the screen.
                Text(
                    stringResource(Res.string.payment_fail_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 70.dp)
                        .padding(top = 48.dp, bottom = 108.dp),
                    color = onSurfaceVariantMessage500,
                    style = normal14,
                    textAlign = TextAlign.Center,
                )
            }
            // Only the label depends on the outcome; both labels run goHome.
            ActionButton(
                stringResource(if (success) Res.string.finish else Res.string.back),
                modifier = Modifier.padding(horizontal = 35.dp),
                onClick = {
                    goHome()
                }
            )
            // This fixed spacer keeps the button clear of the bottom edge when the content
            // scrolls.
            Spacer(Modifier.height(86.dp))
        }
    }
}

/**
 * Draws one summary row with the label on the left and the value pushed to the right edge by
 * SpaceBetween. The label has a minimum width of 100dp and its text is end-aligned within that
 * width, so short labels line up on their right side across rows. The label is resolved from a
 * StringResource, but the value arrives already formatted as a String.
 */
@Composable
private fun ItemCell(resource: StringResource, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(resource),
            modifier = Modifier
                .defaultMinSize(minWidth = 100.dp),
            color = onSurfaceVariantUnedit600,
            style = normal16,
            textAlign = TextAlign.End,
        )
        Text(
            value,
            modifier = Modifier,
            color = onSurfaceVariantUnedit600,
            style = normal16,
        )
    }
}

/**
 * The preview wrapper is given empty content, so it renders none of this screen.
 */
@Preview
@Composable
private fun PagePreview() = PreviewWrapper {
}
