/*
 * Shows one point-shop product, either looked up by product id or by order serial number, and lets
 * the user start redeeming it. On entry, one effect picks fetchData or fetchOrder from the
 * arguments, and a second effect routes the view model's uiEvent stream to
 * PointShopDetailEventCollector. The view model's product and pointData then drive every section:
 * the header amount, image, stock badge, name, price, redemption info and notes. The bottom button
 * checks login and wallet activation before setting showBottomSheet, and the sheet's quantity
 * callback either shows a not-enough-points dialog or navigates to the payment route. AmountView,
 * PointAmountView and InfoColumn are the shared display pieces for amounts and labelled values.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.default_product
import briraren.composeapp.generated.resources.ic_coin
import briraren.composeapp.generated.resources.point_shop_out_of_stock
import briraren.composeapp.generated.resources.point_shop_detail_point_redeem
import briraren.composeapp.generated.resources.point_shop_detail_channel_column
import briraren.composeapp.generated.resources.point_shop_detail_address_column
import briraren.composeapp.generated.resources.point_shop_detail_spec_column
import briraren.composeapp.generated.resources.point_shop_detail_note_column
import briraren.composeapp.generated.resources.redeem
import briraren.composeapp.generated.resources.redeem_out_of_stock
import briraren.composeapp.generated.resources.currency_format
import briraren.composeapp.generated.resources.coin_unit

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.PointRedeemBottomSheet
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.shopping.payment.PointShopPaymentData
import tw.gov.dordador.imc.newtaipay.utils.stripHtml
import tw.gov.dordador.imc.newtaipay.utils.orTwoDash
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.Utils

/**
 * Entry composable for the detail page. An id takes priority over serialNo when both are passed,
 * and serialNo is only honoured for a logged-in user; with neither usable, the screen leaves
 * itself immediately.
 */
@Composable
fun PointShopDetailScreen(id: Int? = null, serialNo: String? = null, viewModel: PointShopDetailViewModel = koinViewModel()) {

    val nav = localRootNavController.current
    val result = localCustomDialog.current
    // Needed because the sheet callback is not a coroutine, yet showRedeemPointNotEnoughDialog is
    // launched from it inside this scope.
    val scope = rememberCoroutineScope()

    //- 載入資料
    LaunchedEffect(Unit) {
        // Setting productId or serialNo before the fetch call matters, since the fetch methods are
        // called without arguments and read those fields.
        if (id != null) {
            viewModel.productId = id
            viewModel.fetchData()
        } else if (serialNo != null && Utils.isLogin()) {
            viewModel.serialNo = serialNo
            viewModel.fetchOrder()
        } else {
            // Reached when there is no id, and either no serialNo or no login; the page cannot
            // show anything, so it pops itself off the back stack.
            nav.popBackStack()
        }
    }
    //- 事件監聽
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the collector is attached once and keeps listening for as long as this
        // screen stays in composition.
        viewModel.uiEvent.collect(
            PointShopDetailEventCollector(
                result,
                viewModel,
                nav
            )
        )
    }

    // Null until a fetch completes; every section below uses safe calls, so the first frames
    // render empty text, the placeholder image and a disabled button.
    val detail = viewModel.product
    BaseColumnViewWrapper(viewModel, surface) {

        //- 頂部
        Box(Modifier.fillMaxWidth().statusBarsPadding()) {

            DefaultAppBar("", true)

            //- 現在點數
            Box(modifier = Modifier.align(Alignment.Center).zIndex(0.01f).statusBarsPadding()) {
                // The header shows the user's point balance unless the product is paid with money,
                // in which case it shows the price. A null detail or method also takes the balance
                // branch. The else branch may read detail.price directly because it is reached
                // only when detail is non-null.
                val amount = if (detail?.paymentMethod != PaymentMethod.MONEY) {
                    viewModel.pointData?.points?.amount
                } else {
                    detail.price
                }
                // AmountView draws nothing for a null method, so the header centre stays blank
                // until the product has loaded.
                AmountView(amount, detail?.paymentMethod)
            }
        }

        //- 內容
        Column(Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())) {

            // Square, centre-cropped product image with default_product as placeholder; the
            // out-of-stock badge is stacked over its bottom-left corner.
            Box(modifier = Modifier.fillMaxWidth()) {
                //- 圖片
                ImageLoader(
                    detail?.image,
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(Res.drawable.default_product)
                )

                //- 已售完
                if (detail?.inStock == false) {
                    // Shown only when inStock is explicitly false; a product that has not loaded
                    // yet (null) shows no badge.
                    Text(
                        stringResource(Res.string.point_shop_out_of_stock),
                        modifier = Modifier.align(Alignment.BottomStart)
                            .background(error)
                            .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                        color = onPrimary,
                        style = bold14
                    )
                }
            }

            HorizontalDivider(thickness = 2.dp, color = surfaceVariantGray)

            //- 標題
            Text(
                (detail?.name ?: ""),
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                color = onSurfaceVariantDark800,
                style = medium20
            )

            HorizontalDivider(thickness = 8.dp, color = surfaceVariantGray)

            //- 所需點數
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(Res.string.point_shop_detail_point_redeem),
                    modifier = Modifier.weight(1f),
                    color = onSurfaceVariantDark800,
                    style = medium18
                )
                // Same formatter as the header, but this one always shows the product's price,
                // never the user's balance.
                AmountView(detail?.price, detail?.paymentMethod)
            }

            HorizontalDivider(thickness = 8.dp, color = surfaceVariantGray)

            //- 核銷資料
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Each row falls back to orTwoDash inside InfoColumn when the value is null or
                // blank.
                InfoColumn(Res.string.point_shop_detail_channel_column, detail?.redeemShop)
                InfoColumn(Res.string.point_shop_detail_address_column, detail?.redeemAddress)
                // The specification is stripped of HTML first, so markup-only text becomes blank
                // and gets the fallback too.
                InfoColumn(Res.string.point_shop_detail_spec_column, detail?.specification?.stripHtml())
            }

            HorizontalDivider(thickness = 8.dp, color = surfaceVariantGray)

            //- 注意事項
            Text(
                text = stringResource(Res.string.point_shop_detail_note_column),
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                color = onSurfaceVariantDark800,
                style = normal16
            )

            // HTML is stripped before the blank check, so a note made only of tags or whitespace
            // shows the orTwoDash fallback instead of empty space.
            Text(
                (detail?.note?.stripHtml().takeIf { !it.isNullOrBlank() }).orTwoDash(),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = onSurfaceVariantUnedit600,
                style = normal16,
            )

            // Fixed trailing gap after the note, at the end of the scroll content.
            Spacer(Modifier.height(86.dp))
        }

        //- 底部
        val inStock = detail?.inStock == true
        // Remembered with viewModel, result and nav as keys, so the same lambda instance is reused
        // across recompositions until one of them changes. The gates run in order: login first,
        // then wallet activation. A null isWalletActivate counts as not activated. Each failed
        // gate shows a dialog whose action navigates to the matching route.
        val onClick: () -> Unit = remember(viewModel, result, nav) {
            {
                if (Utils.isLogin()) {
                    if (PreferenceManager.isWalletActivate == true) {
                        viewModel.showBottomSheet.value = true

                    } else {
                        result?.showDialog(
                            DialogType.ActivateWallet {
                                nav.navigate(RootRoute.WalletCheck())
                            }
                        )
                    }
                } else {
                    result?.showDialog(DialogType.Login {
                        nav.navigate(RootRoute.Login)
                    })
                }
            }
        }

        // The label, colours and clickability all follow inStock, which is false while detail is
        // null. ifTrue attaches the click only when the item is in stock, so an unloaded or
        // sold-out item cannot open the sheet.
        Text(
            text = stringResource(
                resource =
                    if (inStock) Res.string.redeem
                    else Res.string.redeem_out_of_stock
            ),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RectangleShape)
                .background(if (inStock) primary else onSurfaceVariantDisable100)
                .ifTrue(inStock) { lightClick(onClick) }
                .navigationBarsPadding()
                .padding(13.dp),
            color = if (inStock) onPrimary else onSurfaceVariantGray400,
            textAlign = TextAlign.Center,
            style = bold18
        )

        //- 兌換點數數量輸入 ---------------------------------------------------------------------
        if (viewModel.showBottomSheet.value) {
            // The trailing lambda receives the chosen quantity as it. Nothing happens if detail is
            // still null.
            PointRedeemBottomSheet(viewModel) {
                if (detail != null) {
                    // Only POINT products are checked against the balance; a missing balance
                    // counts as 0. Example: price 50 and quantity 3 need 150 points, so a balance
                    // of 120 shows the dialog, while 150 proceeds. MONEY products always go
                    // straight to payment.
                    if (detail.paymentMethod == PaymentMethod.POINT && (viewModel.pointData?.points?.amount ?: 0) < detail.price * it) {
                        scope.launch {
                            showRedeemPointNotEnoughDialog(result)
                        }
                    } else {
                        // Passes id, name, chosen quantity, unit price and payment method; the
                        // total is not computed here.
                        nav.navigate(
                            RootRoute.PointShopPayment(
                                PointShopPaymentData(
                                    detail.id,
                                    detail.name,
                                    it,
                                    detail.price,
                                    detail.paymentMethod
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Label and value sit side by side, aligned on their text baselines. The value takes the remaining
 * width, so long text wraps under itself rather than under the label. A null or blank value is
 * replaced through orTwoDash.
 */
@Composable
fun InfoColumn(title: StringResource, value: String?) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
        Text(
            text = stringResource(title),
            modifier = Modifier.alignByBaseline(),
            color = onSurfaceVariantDark800,
            style = normal16
        )

        Text(
            (value.takeIf { !it.isNullOrBlank() }).orTwoDash(),
            modifier = Modifier.weight(1f).alignByBaseline(),
            color = onSurfaceVariantUnedit600,
            style = normal16
        )
    }
}

/**
 * MONEY formats the amount into currency_format, using an empty string when amount is null; POINT
 * delegates to PointAmountView; any other method, or null, renders nothing.
 */
@Composable
fun AmountView(amount: Int?, method: PaymentMethod?) {
    if (method == PaymentMethod.MONEY) {
        Text(
            stringResource(Res.string.currency_format, amount?.moneyFormat.orEmpty()),
            color = onSurfaceVariantDarkGray700,
            style = semiBold18
        )
    } else if (method == PaymentMethod.POINT) {
        PointAmountView(amount)
    }
}

/**
 * Draws an optional coin icon, the amount formatted with moneyFormat (or "-" when null), and an
 * optional coin_unit label. The amount and unit use different text styles and are aligned on their
 * baselines, so they line up despite differing sizes; the icon is centred vertically instead.
 */
@Composable
fun PointAmountView(amount: Int?, textStyle: TextStyle = semiBold18, textColor: Color = onSurfaceVariantDarkGray700, showUnit:Boolean = true, modifier: Modifier = Modifier, showIcon: Boolean = true) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        if (showIcon) Image(painterResource(Res.drawable.ic_coin), null, Modifier.size(24.dp))
        Text(amount?.moneyFormat ?: "-", modifier = Modifier.alignByBaseline(), color = textColor, style = textStyle)
        if(showUnit) {
            Text(stringResource(Res.string.coin_unit), modifier = Modifier.alignByBaseline(), color = onSurfaceVariantGray400, style = semiBold12)
        }
    }
}

/**
 * Design-time preview that renders PreviewWrapper with no content.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {

    }
}
