/*
 * Shows the iPASS deposit record screen: a points balance card with a refresh icon, a button that
 * opens the redeem route, and a two-tab pager with an exchange record list and an information
 * text. IPassDepositScreen gets the view model and asks it to fetch data each time the screen
 * starts. RecordPage reads model.pointData, model.exchangeRecord and model.information while it
 * composes, so what is drawn follows whatever the view model holds at that moment. The tab row and
 * the pager share one PagerState, which keeps the selected tab and the visible page in step in
 * both directions.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_bind_refresh
import briraren.composeapp.generated.resources.ic_bind_swap
import briraren.composeapp.generated.resources.image_refresh
import briraren.composeapp.generated.resources.ipass_deposit_record_exchange_rate
import briraren.composeapp.generated.resources.ipass_deposit_record_tab_info
import briraren.composeapp.generated.resources.ipass_deposit_record_tab_ntp
import briraren.composeapp.generated.resources.ipass_deposit_record_title
import briraren.composeapp.generated.resources.ipass_deposit_record_use_ntp
import briraren.composeapp.generated.resources.money_redeem
import briraren.composeapp.generated.resources.redeem_ntp_unit
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.tab.BindingFixedTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.extraBold36
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.lightShadow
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
 * The model defaults to koinViewModel(), so the screen can be shown with no arguments, while a
 * caller may still pass its own instance.
 */
@Composable
fun IPassDepositScreen(
    model: IPassDepositViewModel = koinViewModel()
) {
    val controller = localRootNavController.current
    // fetchData runs on every ON_START, not only on first composition, so data is loaded again
    // each time the screen comes back to the foreground, for example after returning from the
    // redeem route.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        model.fetchData()
    }
    BaseColumnViewWrapper(viewModel = model, backgroundColor = background) {
        DefaultAppBar(
            title = stringResource(Res.string.ipass_deposit_record_title)
        )
        // RecordPage is an extension on ColumnScope, so it places its children straight into the
        // wrapper's column below the app bar, and the pager at its end fills whatever height is
        // left.
        RecordPage(model = model)
    }
}

@Composable
private fun ColumnScope.RecordPage(model: IPassDepositViewModel) {
    val controller = localRootNavController.current
    // scrollToPage is a suspend function, so tab taps need this scope, which is tied to this
    // composable's lifetime.
    val coroutineScope = rememberCoroutineScope()
    // The order of this list sets the page indices: 0 is the exchange record list and 1 is the
    // information text, matching the branches of the when block in the pager.
    val tabList = listOf(
        stringResource(Res.string.ipass_deposit_record_tab_ntp),
        stringResource(Res.string.ipass_deposit_record_tab_info)
    )
    // The page count comes from tabList.size, which is 2, so tabs and pages always line up.
    val pagerState = rememberPagerState(initialPage = 0) { tabList.size }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(dialogShape)
                .background(color = surface)
                .padding(vertical = 16.dp, horizontal = 12.dp),
        ) {
            Row() {
                Text(
                    text = stringResource(Res.string.redeem_ntp_unit),
                    color = onSurfaceVariantMessage500, style = semiBold16,
                    modifier = Modifier.weight(1f)
                )
                Image(
                    painter = painterResource(Res.drawable.ic_bind_refresh),
                    modifier = Modifier.lightClick {
                        // The refresh icon calls only refreshPoint; fetchData is left to the
                        // lifecycle effect above.
                        model.refreshPoint()
                    },
                    contentDescription = stringResource(Res.string.image_refresh)
                )
            }
            // getMoneyFormat is called on a possibly null amount (there is no ?. before it), and
            // the ?: "" fallback leaves the text blank whenever it returns null.
            Text(
                model.pointData?.points?.amount.getMoneyFormat() ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = onSurfaceVariantDarkGray700,
                style = extraBold36
            )
        }
        // clip and background come before padding, so the primary colour also fills the padded
        // area. lightClick also sits before padding, so taps on the padding still navigate to
        // RootRoute.IPassDepositRedeem.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .dropShadow(listCardShape, primaryShadow, 4.dp, 4.dp, 0.dp)
                .clip(listCardShape)
                .background(color = primary)
                .lightClick { controller.navigate(RootRoute.IPassDepositRedeem) }
                .padding(vertical = 18.dp, horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.money_redeem),
                color = onPrimary,
                style = semiBold20,
                modifier = Modifier.weight(1f)
            )
            // Because contentDescription is null, accessibility services read only the
            // money_redeem text for this row.
            Image(
                painter = painterResource(Res.drawable.ic_bind_swap),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
        }
    }
    // selectedIndex reads pagerState.currentPage, so swiping the pager also moves the selected
    // tab. A tap jumps to the page with scrollToPage, with no animation.
    BindingFixedTab(
        modifier = Modifier,
        currentIndex = pagerState.currentPage,
        titles = tabList,
        onTabClick = { index ->
            coroutineScope.launch {
                pagerState.scrollToPage(index)
            }
        }
    )
    HorizontalPager(state = pagerState,
        modifier = Modifier.fillMaxSize()
            .dropShadow(RectangleShape, lightShadow, 8.dp, 0.dp, 0.dp)
            .background(surface)) {
        // it is the page index. Any index other than 0 shows the information text, which works
        // because there are only two pages.
        when (it) {
            0 -> {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Rows are keyed by position because no key is given. The description fills
                    // the exchange rate string's placeholders with info.rate.points and then
                    // info.rate.exchangePoints, in that order, and the right-hand value shows
                    // info.exchangePoints.
                    items(model.exchangeRecord) { info ->
                        BindingRecordCell(
                            time = info.exchangeAt,
                            firstTitle = stringResource(Res.string.ipass_deposit_record_use_ntp),
                            firstAmount = info.points.toString(),
                            secondTitle = stringResource(
                                Res.string.ipass_deposit_record_exchange_rate,
                                info.rate.points,
                                info.rate.exchangePoints
                            ),
                            secondAmount = info.exchangePoints.toString()
                        )
                    }
                    // The trailing 86 dp spacer gives the list the same bottom gap as the
                    // padding(bottom = 86.dp) on the information page.
                    item {
                        Spacer(modifier = Modifier.height(86.dp))
                    }
                }
            }

            else -> {
                // A null information object or null content shows an empty page instead of
                // failing.
                val content = model.information?.content ?: ""
                // verticalScroll comes before padding, so the padding scrolls with the text. The
                // two padding calls add together, giving 20 + 86 = 106 dp at the bottom and 20 dp
                // at the top.
                Text(
                    content,
                    color = onSurfaceVariantUnedit600,
                    style = medium14,
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            horizontal = 16.dp,
                            vertical = 20.dp
                        )
                        .padding(bottom = 86.dp)
                )
            }
        }
    }

}

@Preview(showBackground = true)
@Composable
private fun PagePreview() {
    // The preview draws only a text inside PreviewWrapper, not RecordPage, so it needs no view
    // model.
    PreviewWrapper {
        Text("TODO")
    }
}
