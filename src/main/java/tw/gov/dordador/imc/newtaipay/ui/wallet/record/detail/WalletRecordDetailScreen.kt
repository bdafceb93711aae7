/*
 * Shows the details of one wallet transaction record in Compose. WalletRecordDetailScreen asks its
 * view model to fetch the record by id whenever the screen starts, then renders whatever the view
 * model exposes as detail. Until detail is non-null, only the app bar is drawn. Transaction fields
 * are turned into display strings here, some rows are chosen by the sign of an amount, and each
 * label/value pair goes through the private ContentCell row. A remark box follows whenever detail
 * exists.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.record.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.coin_format
import briraren.composeapp.generated.resources.currency_format
import briraren.composeapp.generated.resources.wallet_record_detail_amount
import briraren.composeapp.generated.resources.wallet_record_detail_card_id
import briraren.composeapp.generated.resources.wallet_record_detail_discount
import briraren.composeapp.generated.resources.wallet_record_detail_ntp
import briraren.composeapp.generated.resources.wallet_record_detail_pay_amount
import briraren.composeapp.generated.resources.wallet_record_detail_pay_method
import briraren.composeapp.generated.resources.wallet_record_detail_remark
import briraren.composeapp.generated.resources.wallet_record_detail_status
import briraren.composeapp.generated.resources.wallet_record_detail_time
import briraren.composeapp.generated.resources.wallet_record_detail_title
import briraren.composeapp.generated.resources.wallet_record_detail_type
import org.jetbrains.compose.resources.StringResource
import tw.gov.dordador.imc.newtaipay.model.WalletTransactionStatus
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.theme.baseNormalTextStyle
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.success
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.isPositive
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.orDash

/**
 * Takes the record id and a view model resolved through Koin by default; the id is read only
 * inside the ON_START effect.
 */
@Composable
fun WalletRecordDetailScreen(id: Int, viewModel: WalletRecordDetailViewModel = koinViewModel()) {
    // register event here
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        // LifecycleEventEffect runs this on every ON_START, so the record is fetched again each
        // time the screen returns to the foreground, not only on first composition.
        viewModel.fetchData(id)
    }

    BaseColumnViewWrapper(viewModel = viewModel, backgroundColor = surfaceVariantGray) {
        DefaultAppBar(title = stringResource(Res.string.wallet_record_detail_title), true)

        // Reading detail here makes the body recompose when the view model replaces it; while it
        // is null, nothing appears below the app bar.
        viewModel.detail?.let { detail ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // When isShowDetailType is false, all transaction rows are skipped and only the
                // remark section appears.
                if (detail.isShowDetailType()) {
                    Text(
                        text = (detail.description ?: "").orDash(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(surface)
                            .padding(16.dp),
                        color = onSurfaceVariantDarkGray700,
                        style = normal20,
                    )

                    HorizontalDivider(thickness = 1.dp, color = outline)
                    // Each ContentCell draws its own divider, so the rows stack without extra
                    // spacing between them.
                    ContentCell(Res.string.wallet_record_detail_type, detail.typeName)
                    // The transaction may be null; every field below is read with safe calls, so a
                    // missing transaction still renders each row with fallback text.
                    val transaction = detail.transaction
                    ContentCell(
                        title = Res.string.wallet_record_detail_time,
                        content = transaction?.transactionAt?.isoToFormat(
                            DatePattern.SLASH_DATE_TIME_MINUTE,
                        ),
                    )
                    // The success color is used only when status equals
                    // WalletTransactionStatus.success; any other status, or a missing transaction,
                    // uses the error color.
                    ContentCell(
                        title = Res.string.wallet_record_detail_status,
                        content = transaction?.statusName,
                        contentColor = if (transaction?.status == WalletTransactionStatus.success) success else error,
                    )
                    // 交易方式 = transaction.typeName
                    ContentCell(
                        title = Res.string.wallet_record_detail_pay_method,
                        content = transaction?.typeName,
                    )
                    // 付款卡號
                    // 正金額 -> 顯示 transaction.paymentCardNo
                    // 負金額 -> 重新整理顯示: transaction.user.nickname + " [" + transaction.user.account + "]"
                    val cardId = if (transaction?.paymentAmount.isPositive()) {
                        // A positive payment amount shows the card number that paid.
                        transaction?.paymentCardNo
                    } else {
                        // Otherwise nickname and account are combined. Only when both are null
                        // does the row get null, and a single missing part becomes empty text,
                        // e.g. nickname "abc" with no account gives "abc []".
                        val user = transaction?.user
                        if (user?.nickname == null && user?.account == null) null
                        else "${user?.nickname.orEmpty()} [${user?.account.orEmpty()}]"
                    }
                    ContentCell(
                        title = Res.string.wallet_record_detail_card_id,
                        content = cardId,
                    )
                    // 交易金額
                    ContentCell(
                        title = Res.string.wallet_record_detail_amount,
                        content = stringResource(Res.string.currency_format,  transaction?.amount?.moneyFormat ?: ""),
                    )
                    // Separates the general fields above from the amount breakdown below.
                    Spacer(modifier = Modifier.height(16.dp))
                    // 交易NTP
                    val pointsText = if (transaction?.pointsAmount.isPositive()) {
                        // 正數才顯示
                        stringResource(Res.string.coin_format, transaction?.pointsAmount!!.moneyFormat)
                    } else {
                        ""
                    }
                    // Non-positive or absent points give an empty string, which ContentCell sends
                    // through orDash just like a null value.
                    ContentCell(
                        title = Res.string.wallet_record_detail_ntp,
                        content = pointsText,
                    )
                    // 交易折扣
                    val discountText = if (transaction?.couponAmount.isPositive()) {
                        // 正數才顯示
                        stringResource(Res.string.currency_format, transaction?.couponAmount!!.moneyFormat)
                    } else {
                        ""
                    }
                    // Unlike points and discount, the paid amount below always formats a number,
                    // using 0 when the payment amount is missing, so that row never gets an empty
                    // value.
                    ContentCell(
                        title = Res.string.wallet_record_detail_discount,
                        content = discountText,
                    )
                    // 交易實付金額
                    ContentCell(
                        title = Res.string.wallet_record_detail_pay_amount,
                        content = stringResource(Res.string.currency_format,  (transaction?.paymentAmount ?: 0).moneyFormat),
                    )
                }

                // The remark heading and box render whenever detail is loaded, regardless of
                // isShowDetailType.
                Text(
                    text = stringResource(Res.string.wallet_record_detail_remark),
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp, bottom = 6.dp),
                    color = onSurfaceVariantGray400,
                    style = normal14,
                )
                // The 152dp minimum height keeps the remark area a fixed-size box even when
                // displayComment is short or empty.
                Text(
                    text = detail.displayComment,
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 152.dp)
                        .background(surface)
                        .padding(16.dp),
                    color = onSurfaceVariantDark800,
                    style = normal16,
                )
            }
        }
    }
}

/**
 * One label/value row on the surface background, followed by an inset divider. Null content
 * becomes an empty string before orDash, so null and "" display the same.
 */
@Composable
private fun ContentCell(
    title: StringResource,
    content: String?,
    contentColor: Color = onSurfaceVariantDarkGray700,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(surface),
    ) {
        // The label and the value share one style, so both texts line up with the same size and
        // line height.
        val textStyle = baseNormalTextStyle.copy(
            fontSize = 15.sp,
            letterSpacing = (-0.24).sp,
            lineHeight = 20.sp,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The fixed 110dp label width makes every value start at the same x across rows. The
            // value takes the remaining width through weight(1f), and Top alignment keeps the
            // label beside the first line when the value wraps.
            Text(
                text = stringResource(title),
                modifier = Modifier.width(110.dp),
                color = onSurfaceVariantGray400,
                style = textStyle,
            )
            Text(
                text = (content ?: "").orDash(),
                modifier = Modifier.weight(1f),
                color = contentColor,
                style = textStyle,
            )
        }
        // The divider is inset by 16dp to match the text padding instead of spanning the full
        // width.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            thickness = 1.dp,
            color = outline,
        )
    }
}

/**
 * Renders the screen for record id 0 inside PreviewWrapper.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        WalletRecordDetailScreen(0)
    }
}
