/*
 * Shows a card-binding record screen: an app bar, a points balance with a refresh icon, a redeem
 * button that navigates to the redeem route, and a two-tab pager with exchange records and an
 * information text. EasyCardScreen gets its view model from Koin and asks it to fetch data each
 * time the screen starts. RecordPage reads pointData, exchangeRecord and information from that
 * same model and calls refreshPoint when the icon is tapped. The tab row and the pager share one
 * PagerState, so tapping a tab moves the pager and swiping a page moves the tab highlight.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.easycard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.easy_card_record_title
import briraren.composeapp.generated.resources.ic_bind_refresh
import briraren.composeapp.generated.resources.ic_bind_swap
import briraren.composeapp.generated.resources.image_refresh
import briraren.composeapp.generated.resources.ipass_deposit_record_exchange_rate
import briraren.composeapp.generated.resources.ipass_deposit_record_tab_info
import briraren.composeapp.generated.resources.ipass_deposit_record_tab_ntp
import briraren.composeapp.generated.resources.ipass_deposit_record_use_ntp
import briraren.composeapp.generated.resources.money_redeem
import briraren.composeapp.generated.resources.redeem_ntp_unit
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.tab.BindingFixedTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.extraBold36
import tw.gov.dordador.imc.newtaipay.ui.base.theme.lightShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.binding.esg.BindingRecordCell
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.getMoneyFormat

/**
 * Entry composable for the screen; the model defaults to the Koin-provided instance, so callers
 * and tests can pass their own.
 */
@Composable
fun EasyCardScreen(
    model: EasyCardViewModel = koinViewModel(),
) {
    val controller = LocalRootNavController.current
    // ON_START fires on first display and again each time the screen returns to the foreground,
    // such as coming back from the redeem route, so balance and records are reloaded rather than
    // shown stale.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        model.fetchData()
    }
    // The content lambda runs in a ColumnScope, which is why RecordPage is declared as a
    // ColumnScope extension and can be called directly here.
    BaseColumnViewWrapper(model, backgroundColor = background) {
        DefaultAppBar(title = stringResource(Res.string.easy_card_record_title))
        RecordPage(
            model = model,
        )
    }
}

@Composable
private fun ColumnScope.RecordPage(
    model: EasyCardViewModel,
) {
    val controller = LocalRootNavController.current
    val coroutineScope = rememberCoroutineScope()
    // Title order defines page indices: index 0 is the records tab and index 1 the information
    // tab, matching the branches of the pager below.
    val tabRowTitles = listOf(
        stringResource(Res.string.ipass_deposit_record_tab_ntp),
        stringResource(Res.string.ipass_deposit_record_tab_info),
    )
    // The page count comes from the title list, so with two titles the pager has pages 0 and 1.
    val pagerState = rememberPagerState { tabRowTitles.size }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(dialogShape)
                .background(surface)
                .padding(horizontal = 12.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // weight(1F) makes the label take all remaining width, pushing the refresh icon to
                // the row's end.
                Text(modifier = Modifier.weight(1F), text = stringResource(Res.string.redeem_ntp_unit), color = onSurfaceVariantMessage500, style = semiBold16)
                Image(modifier = Modifier.lightClick {
                    model.refreshPoint()
                }, painter = painterResource(Res.drawable.ic_bind_refresh), contentDescription = stringResource(Res.string.image_refresh))
            }
            // If the formatted amount is null the text shows an empty string instead of failing.
            Text(modifier = Modifier.fillMaxWidth(), text = model.pointData?.points?.amount.getMoneyFormat() ?: "", color = onSurfaceVariantDarkGray700, style = extraBold36)
        }
        // Modifier order matters: the shadow is drawn before clipping so it stays visible outside
        // the shape, and lightClick comes before padding so the whole row, padding included, is
        // the tap target.
        Row(modifier = Modifier
            .fillMaxWidth()
            .dropShadow(shape = listCardShape, color = primaryShadow, 4.dp, 4.dp, 0.dp)
            .clip(listCardShape)
            .background(primary)
            .lightClick {
                // Opens the redeem route on the root controller; on returning, the ON_START effect
                // above reloads the data.
                controller.navigate(RootRoute.EasyCardRedeem)
            }
            .padding(horizontal = 20.dp, vertical = 18.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            Text(modifier = Modifier.weight(1F), text = stringResource(Res.string.money_redeem), color = onPrimary, style = semiBold20)
            Image(modifier = Modifier.size(48.dp), painter = painterResource(Res.drawable.ic_bind_swap), contentDescription = null)
        }

        // The callback receives the tapped tab index; scrollToPage is a suspend call, so it runs
        // in the remembered coroutine scope and jumps to the page without animation.
        BindingFixedTab(Modifier, pagerState.currentPage, tabRowTitles) {
            coroutineScope.launch {
                pagerState.scrollToPage(it)
            }
        }

        // Its content lambda is called with each page index from pagerState; every index other
        // than 0 falls into the else branch.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .dropShadow(shape = RectangleShape, color = lightShadow, 8.dp, 0.dp, 0.dp)
                .background(surface)
        ) { page ->
            when (page) {
                // Page 0 lists exchange records lazily, composing only rows that are visible.
                0 -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        // Each record becomes one cell: its time, a fixed label, points used, a
                        // rate string built from rate.points and rate.exchangePoints as two format
                        // arguments, and the points received.
                        items(model.exchangeRecord) { item ->
                            BindingRecordCell(item.exchangeAt, stringResource(Res.string.ipass_deposit_record_use_ntp), item.points.toString(), stringResource(Res.string.ipass_deposit_record_exchange_rate, item.rate.points, item.rate.exchangePoints), item.exchangePoints.toString())
                        }
                        // Trailing spacer keeps the last record from sitting flush against the
                        // bottom edge.
                        item {
                            Spacer(Modifier.height(32.dp))
                        }
                    }
                }

                else -> {
                    // Information text scrolls on its own; the bottom padding adds 86dp on top of
                    // the 20dp vertical padding, so 106dp in all sits below the text.
                    Text(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp, vertical = 20.dp)
                            .padding(bottom = 86.dp),
                        text = model.information?.content ?: "",
                        color = onSurfaceVariantUnedit600,
                        style = medium14
                    )
                }
            }
        }
    }
}

/**
 * Preview renders only the wrapper with empty content, so it does not show this screen's layout.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
    }
}
