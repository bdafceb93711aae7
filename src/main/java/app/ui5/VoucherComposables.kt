/*
 * Builds the voucher screens in Compose and adds small helpers that configure an Android keystore
 * key spec builder. VoucherItemRow draws one voucher as a shadowed, clipped, clickable card.
 * VoucherScreen sets up the list and pager states and loads the first vouchers once. It asks the
 * view model for the next page each time the list reaches its end, then hands all of this state to
 * VoucherScreenContent. The key spec helpers create or change a KeyGenParameterSpec.Builder and do
 * not depend on the UI code.
 */
package app.ui5

import android.security.keystore.KeyGenParameterSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.util.ClickableModifiers
import app.modifiers.ShadowModifiers
import app.resources.ExtraStringResources
import theme.AppColors
import theme.AppShapes
import app.ui.content.VoucherItemContent
import app.ui.content.VoucherScreenContent
import app.ui.content.VoucherViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.VoucherItem

@Composable
fun VoucherItemRow(data: VoucherItem, onClick: () -> Unit) {

    // The shadow is applied before clip in the chain, so the clip does not cut it off. The
    // offscreen layer, clip and background then affect only the card's own content.
    val cardModifier = ShadowModifiers.shadow(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        AppShapes.card,
        AppColors.cardShadow,
        8.dp,
        4.dp
    )
        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .clip(AppShapes.card)
        .background(AppColors.cardBackground)

    // The click modifier wraps the full card modifier, so the whole card area responds to taps.
    val clickableModifier = ClickableModifiers.clickable(cardModifier) { onClick() }

    ConstraintLayout(modifier = clickableModifier) {
        VoucherItemContent(data)
    }
}

@Composable
fun VoucherScreen(voucherViewModel: VoucherViewModel = koinViewModel()) {

    val navController = LocalNavController.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // scrolledToEnd is a State, and its value is the key of the paging effect below.
    val scrolledToEnd = rememberIsScrolledToEnd(listState)

    // 動態生成 Tab 標題
    val tabTitles = listOf(
        stringResource(ExtraStringResources.voucherTabFirst),
        stringResource(ExtraStringResources.voucherTabSecond)
    )
    // The page count lambda reads tabTitles.size, so there are two pages, starting at page 0.
    val tabPagerState = rememberPagerState(0) { tabTitles.size }

    val filterTitles = listOf(
        stringResource(ExtraStringResources.filterTabFirst),
        stringResource(ExtraStringResources.filterTabSecond),
        stringResource(ExtraStringResources.filterTabThird)
    )
    // There are three filter pages, also starting at page 0.
    val filterPagerState = rememberPagerState(0) { filterTitles.size }

    // Because the key is a Boolean, the effect reruns only when it changes. A change from false to
    // true loads one page, and staying at the end does not load more.
    LaunchedEffect(scrolledToEnd.value) {
        if (scrolledToEnd.value) {
            voucherViewModel.loadNextPage()
        }
    }

    // The Unit key makes this run once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        voucherViewModel.loadVouchers()
    }

    // The content lambda receives every piece of state created above, so VoucherScreenContent
    // drives the tabs, filters, list and navigation.
    ScreenContainer(voucherViewModel, AppColors.screenBackground) {
        VoucherScreenContent(
            tabPagerState,
            tabTitles,
            voucherViewModel,
            scope,
            filterPagerState,
            filterTitles,
            listState,
            navController
        )
    }
}

/**
 * A new builder for the "androidxBiometric" keystore alias, with the purposes value passed through
 * unchanged.
 */
fun newBiometricKeySpecBuilder(): KeyGenParameterSpec.Builder {
    return KeyGenParameterSpec.Builder("androidxBiometric", 3)
}

/**
 * The builder is changed in place and nothing is returned, so callers keep using their own builder
 * reference.
 */
fun setCbcBlockMode(builder: KeyGenParameterSpec.Builder) {
    builder.setBlockModes("CBC")
}

/**
 * This also changes the builder in place. The padding name must match the block mode chosen for
 * the key.
 */
fun setPkcs7Padding(builder: KeyGenParameterSpec.Builder) {
    builder.setEncryptionPaddings("PKCS7Padding")
}
