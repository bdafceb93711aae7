/*
 * Renders the wallet page: the current coin balance, the next batch of expiring coins with its
 * date, and four cards that either refetch data or open another root route. All figures are read
 * from WalletViewModel.pointData during composition, while WalletViewModel.fetchData() is called
 * each time the lifecycle reaches ON_START and again when the refresh icon is tapped. Every tap
 * goes through one onActionClick lambda, so each action's behaviour is defined in one place. The
 * app bar stays fixed, and everything below it scrolls inside one column.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.coin_unit
import briraren.composeapp.generated.resources.ic_coin
import briraren.composeapp.generated.resources.ic_refresh
import briraren.composeapp.generated.resources.ic_wallet_qr
import briraren.composeapp.generated.resources.ic_wallet_record
import briraren.composeapp.generated.resources.ic_wallet_scan
import briraren.composeapp.generated.resources.ic_wallet_transfer
import briraren.composeapp.generated.resources.image_refresh
import briraren.composeapp.generated.resources.wallet_expiring_coin
import briraren.composeapp.generated.resources.wallet_no_expiring_coin
import briraren.composeapp.generated.resources.wallet_qr
import briraren.composeapp.generated.resources.wallet_record
import briraren.composeapp.generated.resources.wallet_remain_coin
import briraren.composeapp.generated.resources.wallet_scan
import briraren.composeapp.generated.resources.wallet_title
import briraren.composeapp.generated.resources.wallet_transfer
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold38
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.nTPBlue
import tw.gov.dordador.imc.newtaipay.ui.base.theme.nTPGreen
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocus
import tw.gov.dordador.imc.newtaipay.ui.base.theme.petShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.base.view.StringWithStyle
import tw.gov.dordador.imc.newtaipay.ui.base.view.StyledText
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.orDash

/**
 * The model defaults to koinViewModel(), so callers and the preview pass nothing and get the
 * instance Koin resolves for the current ViewModelStoreOwner.
 */
@Composable
fun WalletScreen(model: WalletViewModel = koinViewModel()) {
    // The controller comes from a composition local, so this screen must be composed under a
    // provider of localRootNavController; each navigate call pushes onto the root graph.
    val navController = localRootNavController.current
    // This one dispatcher maps each WalletActionType to its effect; every clickable card and the
    // refresh icon call it instead of navigating directly.
    val onActionClick = { type: WalletActionType ->
        when (type) {
            // A manual refresh reuses the same fetchData call as the ON_START effect, so both
            // paths load data the same way.
            WalletActionType.Refresh -> model.fetchData()
            // The Scan, QR, Transfer and Record routes all leave this screen; when the user comes
            // back and the lifecycle returns to STARTED, the ON_START effect fetches the balance
            // again.
            WalletActionType.Scan -> navController.navigate(RootRoute.CoinScan)
            WalletActionType.QR -> navController.navigate(RootRoute.WalletQrCode)
            WalletActionType.Transfer -> navController.navigate(RootRoute.Transfer)
            WalletActionType.Record -> navController.navigate(RootRoute.WalletRecord)
        }
    }
    // The fetch runs on every ON_START, not just on the first composition, so the figures are
    // reloaded after the app returns to the foreground or this destination becomes visible again.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        model.fetchData()
    }
    BaseViewWrapper(model) {
        // The outer column paints the page background, and the app bar sits outside the scrolling
        // column so it does not scroll away.
        Column(modifier = Modifier
            .fillMaxSize()
            .background(color = surfaceVariantPrime)) {
            DefaultAppBar(
                title = stringResource(Res.string.wallet_title),
                showArrow = true
            )
            // rememberScrollState keeps the scroll offset across recompositions; fillMaxSize sets
            // the viewport before verticalScroll lets the content grow taller than it.
            Column(modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
            ) {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label takes weight 1f, so the refresh icon is pushed to the right
                        // edge of the row.
                        Text(text = stringResource(Res.string.wallet_remain_coin), color = onSurfaceVariantDark800, style = normal16, modifier = Modifier.weight(1f))
                        // The click modifier comes before size, so the tappable area is exactly
                        // the 24dp icon.
                        Image(painter = painterResource(Res.drawable.ic_refresh),
                            contentDescription = stringResource(Res.string.image_refresh),
                            modifier = Modifier.lightClick { onActionClick(WalletActionType.Refresh) }.size(24.dp))
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(painter = painterResource(Res.drawable.ic_coin),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp))
                        // The balance falls back to "-" when pointData is null, for example before
                        // the first fetch completes, or when points is null. alignByBaseline lines
                        // up the 38-size number and the 18-size unit on one baseline, overriding
                        // the row's vertical centring for these two children.
                        Text(text = model.pointData?.points?.let { it.amount.moneyFormat } ?: "-",
                            color = onSurfaceVariantDark800,
                            style = bold38,
                            modifier = Modifier
                                .weight(1f)
                                .alignByBaseline())
                        Text(text = stringResource(Res.string.coin_unit),
                            color = onSurfaceVariantDark800,
                            style = semiBold18,
                            modifier = Modifier
                                .alignByBaseline())
                    }
                }

                HorizontalDivider(color = outlinePrimeFocus, thickness = 1.dp)

                // The value is read once, and both the message and the date below are derived from
                // it, so they always describe the same expiring batch.
                val expiringPoints = model.pointData?.expiringPoints
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // points is null when expiringPoints is null; otherwise it is the formatted
                    // amount string.
                    val points = expiringPoints?.let { it.amount.moneyFormat }
                    when {
                        // A null or blank formatted amount selects the no-expiring message instead
                        // of the templated text, so an empty amount is never placed into the
                        // sentence.
                        !points.isNullOrBlank() -> {
                            // 字串本地化
                            val fullText = stringResource(Res.string.wallet_expiring_coin, points)
                            // The same points string is used both as the template argument and as
                            // the StringWithStyle text, so the emphasised fragment matches the
                            // amount that was inserted.
                            StyledText(fullText, listOf(
                                StringWithStyle(points, SpanStyle(color = primaryVariant500, fontWeight = FontWeight.ExtraBold))),
                                modifier = Modifier,
                                style = TextStyle(color = onSurfaceVariantUnedit600, fontSize = 14.sp, fontWeight = FontWeight.Normal))
                        }
                        else -> {
                            Text(text = stringResource(Res.string.wallet_no_expiring_coin),
                                modifier = Modifier,
                                color = onSurfaceVariantUnedit600, style = normal14)
                        }
                    }
                    // The date is computed even when the no-expiring message is shown. A null
                    // expiringPoints or expiredDate makes the chain null before orDash, so the
                    // Text still receives a String.
                    val date = expiringPoints?.expiredDate?.isoToFormat(DatePattern.SLASH_DATE).orDash()
                    Text(text = date, modifier = Modifier, color = onSurfaceVariantGray400, style = normal14)
                }

                HorizontalDivider(color = outlinePrimeFocus, thickness = 1.dp)

                // The Scan and QR cards share the width equally through weight(1f). In each card,
                // dropShadow comes before clip, so the shadow is not clipped. clip comes before
                // background and the click modifier, so the fill and click feedback follow
                // listCardShape. padding comes last, so the whole padded card is clickable.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Scan Button
                    Row(modifier = Modifier
                        .weight(1f)
                        .height(82.dp)
                        .dropShadow(shape = listCardShape, color = nTPGreen.copy(alpha = 0.25f), offsetY = 4.dp, offsetX = 4.dp, blur = 0.dp)
                        .clip(listCardShape)
                        .background(color = nTPGreen)
                        .lightClick { onActionClick(WalletActionType.Scan) }
                        .padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label takes the remaining width, which places the 40dp icon at the
                        // trailing edge of the card.
                        Text(text = stringResource(Res.string.wallet_scan), color = onPrimary, style = semiBold16, modifier = Modifier.weight(1f))
                        Image(painter = painterResource(resource = Res.drawable.ic_wallet_scan), contentDescription = null, modifier = Modifier.size(40.dp))
                    }
                    // QR Button
                    Row(modifier = Modifier
                        .weight(1f)
                        .height(82.dp)
                        .dropShadow(shape = listCardShape, color = nTPBlue.copy(alpha = 0.25f), offsetY = 4.dp, offsetX = 4.dp, blur = 0.dp)
                        .clip(listCardShape)
                        .background(color = nTPBlue)
                        .lightClick { onActionClick(WalletActionType.QR) }
                        .padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        // This card mirrors the Scan card with blue instead of green and
                        // dispatches QR.
                        Text(text = stringResource(Res.string.wallet_qr), color = onPrimary, style = semiBold16, modifier = Modifier.weight(1f))
                        Image(painter = painterResource(resource = Res.drawable.ic_wallet_qr), contentDescription = null, modifier = Modifier.size(40.dp))
                    }
                }
                // Actions
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(14.dp)) {
                    // Transfer
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .dropShadow(shape = listCardShape, color = petShadow, offsetY = 4.dp, offsetX = 1.dp, blur = 0.dp)
                        .clip(listCardShape)
                        .background(color = surface)
                        .darkClick { onActionClick(WalletActionType.Transfer) }
                        .padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        // Unlike the coloured cards, these list cards put the icon first and use
                        // darkClick on the light surface background.
                        Image(painter = painterResource(resource = Res.drawable.ic_wallet_transfer), contentDescription = null, modifier = Modifier.size(40.dp))
                        Text(text = stringResource(Res.string.wallet_transfer), color = onSurfaceVariantDarkGray700, style = semiBold16, modifier = Modifier.weight(1f))
                    }
                    // Record
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .dropShadow(shape = listCardShape, color = petShadow, offsetY = 4.dp, offsetX = 1.dp, blur = 0.dp)
                        .clip(listCardShape)
                        .background(color = surface)
                        .darkClick { onActionClick(WalletActionType.Record) }
                        .padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        // Record uses the same card recipe as Transfer; only the icon, the label
                        // and the dispatched action differ.
                        Image(painter = painterResource(resource = Res.drawable.ic_wallet_record), contentDescription = null, modifier = Modifier.size(40.dp))
                        Text(text = stringResource(Res.string.wallet_record), color = onSurfaceVariantDarkGray700, style = semiBold16, modifier = Modifier.weight(1f))
                    }
                }
                // This leaves 86dp of empty scroll space below the last card.
                Spacer(Modifier.height(86.dp))
            }
        }
    }
}

/**
 * The preview calls WalletScreen with no arguments, so it depends on koinViewModel being able to
 * resolve a WalletViewModel inside PreviewWrapper.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        WalletScreen()
    }
}
