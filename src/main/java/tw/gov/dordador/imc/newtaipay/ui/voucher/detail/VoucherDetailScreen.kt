/*
 * Shows the detail page for one voucher, identified by an id and a voucher type. On first
 * composition it gives both values to the view model and starts a fetch. Until `viewModel.voucher`
 * is non-null, only the app bar is drawn. After that, a scrollable column shows the image, name,
 * validity dates, usage hint, channel, address, spec and notes. A "use now" bar stays pinned below
 * the scrolling area. Tapping it sets `viewModel.showBottomSheet`, and the block at the end reads
 * that flag to open one of three bottom sheets, chosen by the ticket code type.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.TicketCodeType
import tw.gov.dordador.imc.newtaipay.model.VoucherType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.QrCodeBottomSheet
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.SerialBottomSheet
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.WebViewBottomSheet
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.InfoColumn
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.orTwoDash
import tw.gov.dordador.imc.newtaipay.utils.stripHtml
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.default_product
import briraren.composeapp.generated.resources.ic_voucher_pay
import briraren.composeapp.generated.resources.ic_voucher_qrcode
import briraren.composeapp.generated.resources.point_shop_detail_address_column
import briraren.composeapp.generated.resources.point_shop_detail_channel_column
import briraren.composeapp.generated.resources.point_shop_detail_note_column
import briraren.composeapp.generated.resources.point_shop_detail_spec_column
import briraren.composeapp.generated.resources.use_now
import briraren.composeapp.generated.resources.voucher_detail_expired_time
import briraren.composeapp.generated.resources.voucher_detail_qrcode
import briraren.composeapp.generated.resources.voucher_detail_serial
import briraren.composeapp.generated.resources.voucher_detail_title
import briraren.composeapp.generated.resources.voucher_detail_url
import briraren.composeapp.generated.resources.voucher_detail_use_info
import briraren.composeapp.generated.resources.voucher_detail_use_info_pay
import briraren.composeapp.generated.resources.voucher_detail_use_info_qrcode
import briraren.composeapp.generated.resources.voucher_detail_use_time
import briraren.composeapp.generated.resources.voucher_detail_used_time
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500

@Composable
fun VoucherDetailScreen(
    id: Int,
    type: VoucherType,
    viewModel: VoucherDetailViewModel = koinViewModel()
) {
    // Keyed on `Unit`, this effect runs once when the screen enters composition, not on later
    // recompositions. A different `id` or `type` passed while the screen stays composed does not
    // start a new fetch. Both properties are assigned before `fetchData` is called so they are set
    // by the time it runs.
    LaunchedEffect(Unit) {
        viewModel.id = id.toString()
        viewModel.type = type
        viewModel.fetchData()
    }

    // The content lambda runs in a column scope, which is why the scroll area below can use
    // `weight`.
    BaseColumnViewWrapper(viewModel, surfaceVariantGray) {
        DefaultAppBar(stringResource(Res.string.voucher_detail_title), true)

        // While the voucher is null, the lambda returns right after the app bar, so no content and
        // no "use now" bar are drawn.
        val voucher = viewModel.voucher ?: return@BaseColumnViewWrapper

        // `weight(1F)` makes the scroll area take all height left after the app bar. This keeps
        // the "use now" text, a later child of the same column, pinned at the bottom outside the
        // scroll.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1F)
                .verticalScroll(rememberScrollState())
        ) {
            // The image is cropped to a full-width square. `default_product` is passed as the
            // placeholder.
            ImageLoader(
                voucher.img,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .background(
                        surface
                    ),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(Res.drawable.default_product)
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = surfaceVariantGray
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(surface)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text(
                    text = voucher.name,
                    modifier = Modifier.fillMaxWidth(),
                    color = onSurfaceVariantDark800,
                    style = medium20
                )

                // `isUsed` and `isExpired` are nullable, so each is compared to `true` or `false`
                // explicitly. Branch order decides conflicts: used and expired both true shows the
                // used date, because that branch comes first. `isUsed` null with `isExpired` true
                // shows the expiry text. Both null falls to an empty string. A missing date is
                // passed as "" so the format string still gets its argument.
                Text(
                    text = when {
                        // 尚未使用
                        voucher.isUsed == false && voucher.isExpired == false -> {
                            stringResource(
                                Res.string.voucher_detail_use_time,
                                voucher.startAt?.isoToFormat(DatePattern.SLASH_DATE) ?: "",
                                voucher.endAt?.isoToFormat(DatePattern.SLASH_DATE) ?: ""
                            )
                        }
                        // 已使用
                        voucher.isUsed == true -> {
                            stringResource(Res.string.voucher_detail_used_time,
                                voucher.usedAt?.isoToFormat(DatePattern.SLASH_DATE) ?: "")
                        }
                        // 已過期
                        voucher.isExpired == true -> {
                            stringResource(Res.string.voucher_detail_expired_time,
                                voucher.endAt?.isoToFormat(DatePattern.SLASH_DATE) ?: "")
                        }
                        // 預設或未定義
                        else -> ""
                    },
                    modifier = Modifier.fillMaxWidth(),
                    color = onSurfaceVariantGray400,
                    style = normal16
                )
            }

            HorizontalDivider(
                thickness = 8.dp,
                color = surfaceVariantGray
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(surface)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 12.dp,
                        bottom = 12.dp
                    )
            ) {
                Text(
                    text = stringResource(Res.string.voucher_detail_use_info),
                    modifier = Modifier,
                    color = onSurfaceVariantDark800,
                    style = normal16
                )

                // The icon and the label after it depend on the `type` parameter, not on the
                // fetched voucher. `COUPON` picks the pay icon and pay text; every other type
                // picks the QR code ones.
                Image(
                    painter = painterResource(
                        if (type == VoucherType.COUPON)
                            Res.drawable.ic_voucher_pay
                        else Res.drawable.ic_voucher_qrcode
                    ),
                    contentDescription = null
                )

                Text(
                    text = stringResource(
                        if (type == VoucherType.COUPON)
                            Res.string.voucher_detail_use_info_pay
                        else
                            Res.string.voucher_detail_use_info_qrcode
                    ),
                    modifier = Modifier,
                    color = primaryVariant500,
                    style = semiBold16
                )
            }

            HorizontalDivider(
                thickness = 8.dp,
                color = surfaceVariantGray
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(surface)
                    .padding(16.dp)
            ) {
                // Channel and address are passed as they are. Only the spec has its HTML removed
                // before display.
                InfoColumn(
                    Res.string.point_shop_detail_channel_column,
                    voucher.channel
                )
                InfoColumn(
                    Res.string.point_shop_detail_address_column,
                    voucher.address
                )
                InfoColumn(
                    Res.string.point_shop_detail_spec_column,
                    voucher.spec.stripHtml()
                )
            }

            HorizontalDivider(
                thickness = 8.dp,
                color = surfaceVariantGray
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(surface)
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    )
            ) {
                Text(
                    text = stringResource(Res.string.point_shop_detail_note_column),
                    modifier = Modifier,
                    color = onSurfaceVariantDark800,
                    style = normal16
                )

                // After HTML is stripped, an empty or whitespace-only description becomes null
                // through `takeUnless`, so `orTwoDash` supplies its fallback instead of an empty
                // line.
                Text(
                    text = voucher.description.stripHtml().takeUnless { it.isBlank() }.orTwoDash(),
                    modifier = Modifier.fillMaxWidth(),
                    color = onSurfaceVariantUnedit600,
                    style = normal16
                )
            }
            // Adds 86dp of empty space after the notes block at the end of the scrolling content.
            Spacer(Modifier.height(86.dp))
        }

        // Four conditions must all hold for the button to show: `isExpired == false`, `isUsed ==
        // false`, a non-null ticket code, and a code type of url, qrcode or serial. A null
        // `isExpired` or `isUsed` fails the `== false` test, so the button is hidden. Any other
        // code type also hides it.
        val ticket = viewModel.ticket?.code
        if (voucher.isExpired == false &&
            voucher.isUsed == false &&
            ticket != null &&
            setOf(
                TicketCodeType.url,
                TicketCodeType.qrcode,
                TicketCodeType.serial
            ).contains(ticket.type)
        ) {
            // `background` comes before `navigationBarsPadding`, so the primary colour also fills
            // the navigation bar inset. The 13dp padding then keeps the text above that inset.
            Text(
                text = stringResource(Res.string.use_now),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RectangleShape)
                    .background(primary)
                    .lightClick {
                        // This only raises the flag. Which sheet opens is decided by the block
                        // below, from the ticket code type.
                        viewModel.showBottomSheet.value = true
                    }
                    .navigationBarsPadding()
                    .padding(13.dp),
                color = onPrimary,
                textAlign = TextAlign.Center,
                style = bold18
            )
        }
    }

    // This block sits outside `BaseColumnViewWrapper` and depends only on the flag and
    // `viewModel.ticket`, not on the loaded voucher.
    if (viewModel.showBottomSheet.value) {
        val code = viewModel.ticket?.code
        // Each sheet receives the same `showBottomSheet` holder that opened it. `code?.code ?: ""`
        // turns a missing code value into an empty string.
        when (code?.type) {
            TicketCodeType.url -> {
                val title = stringResource(Res.string.voucher_detail_url)
                WebViewBottomSheet(
                    title,
                    code?.code ?: "",
                    viewModel.showBottomSheet
                )
            }

            TicketCodeType.qrcode -> {
                val title = stringResource(Res.string.voucher_detail_qrcode)
                QrCodeBottomSheet(
                    title,
                    code?.code ?: "",
                    viewModel.showBottomSheet
                )
            }

            TicketCodeType.serial -> {
                val title = stringResource(Res.string.voucher_detail_serial)
                SerialBottomSheet(
                    title,
                    code?.code ?: "",
                    viewModel.showBottomSheet
                )
            }
            else -> viewModel.showBottomSheet.value = false
        }
    }
}

/**
 * The preview shows the screen with id 1234 as a `COUPON`. The view model comes from the default
 * `koinViewModel()` argument, since none is passed.
 */
@Composable
private fun PagePreview() {
    PreviewWrapper {
        VoucherDetailScreen(
            1234, VoucherType.COUPON
        )
    }
}
