/*
 * Hosts a card-binding flow with three sub-pages chosen by viewModel.currentPage: a card-number
 * picker, a terms page and a points-and-records page. IPassESGScreen picks both the app bar and
 * the page body from that one field, and pops the root back stack whenever unbindSuccess emits.
 * Each sub-page starts its own load in a LaunchedEffect keyed on Unit, so the load runs again
 * every time the page re-enters composition, for example when going back from PRIVACY to BIND.
 * BindPage confirms through verifyCard, PrivacyPage binds through bindCard, and RecordPage renders
 * pointData, exchangeRecord and pointRecord from the view model. BindingRecordCell lays out one
 * record row with a time and two title/amount lines.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.esg

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.agree
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.empty_list
import briraren.composeapp.generated.resources.image_refresh
import briraren.composeapp.generated.resources.image_setting
import briraren.composeapp.generated.resources.input_select_placeholder
import briraren.composeapp.generated.resources.ic_bind_refresh
import briraren.composeapp.generated.resources.ic_bind_setting
import briraren.composeapp.generated.resources.ic_bind_swap
import briraren.composeapp.generated.resources.ipass_esg_bind_hint
import briraren.composeapp.generated.resources.ipass_esg_bind_title
import briraren.composeapp.generated.resources.ipass_esg_privacy_title
import briraren.composeapp.generated.resources.ipass_esg_record_binding_account
import briraren.composeapp.generated.resources.ipass_esg_record_carbon_hint
import briraren.composeapp.generated.resources.ipass_esg_record_tab_carbon
import briraren.composeapp.generated.resources.ipass_esg_record_tab_ntp
import briraren.composeapp.generated.resources.ipass_esg_record_title
import briraren.composeapp.generated.resources.point_redeem
import briraren.composeapp.generated.resources.unbind
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.MenuAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.input.ArrowDropDown
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.tab.BindingFixedTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.lightShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.extraBold36
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * 進入點：依 [IPassESGViewModel.currentPage] 切換子頁。
 */
@Composable
fun IPassESGScreen(viewModel: IPassESGViewModel = koinViewModel()) {
    val controller = localRootNavController.current
    // Keyed on Unit, this collector starts once when the screen enters composition and keeps
    // running until it leaves. Each emission from unbindSuccess pops one entry from the root back
    // stack.
    LaunchedEffect(Unit) {
        viewModel.unbindSuccess.collect {
            controller.popBackStack()
        }
    }
    BaseColumnViewWrapper(viewModel, background) {
        // The menu bar appears only when both conditions hold. RECORD with showRecordInfo false
        // falls into the else branch, which shows a back bar with an empty title.
        if (viewModel.currentPage == BindIPassPage.RECORD && viewModel.showRecordInfo) {
            val title = stringResource(Res.string.ipass_esg_record_title)
            val moreText = stringResource(Res.string.image_setting)
            // The menu has a single entry, and onClickMenu calls unbindCard without checking which
            // item was picked.
            val options = listOf(stringResource(Res.string.unbind))
            MenuAppBar(
                title = title,
                icon = Res.drawable.ic_bind_setting,
                iconDescription = moreText,
                menuItems = options,
                onClickMenu = { viewModel.unbindCard() },
            )
        } else {
            // The RECORD arm is reached here only while showRecordInfo is false, so it yields an
            // empty title.
            val title = when (viewModel.currentPage) {
                BindIPassPage.BIND -> stringResource(Res.string.ipass_esg_bind_title)
                BindIPassPage.PRIVACY -> stringResource(Res.string.ipass_esg_privacy_title)
                BindIPassPage.RECORD -> ""
            }
            // Back from PRIVACY returns to BIND inside this screen rather than leaving it. From
            // BIND, or from RECORD without record info, it pops the root back stack.
            DefaultAppBar(title = title, onBack = {
                if (viewModel.currentPage == BindIPassPage.PRIVACY) {
                    viewModel.currentPage = BindIPassPage.BIND
                } else {
                    controller.popBackStack()
                }
            })
        }
        // The body is chosen by its own when, separately from the app bar, so RECORD always gets
        // RecordPage even while its bar is the plain back bar.
        when (viewModel.currentPage) {
            BindIPassPage.BIND -> BindPage(viewModel)
            BindIPassPage.PRIVACY -> PrivacyPage(viewModel)
            BindIPassPage.RECORD -> RecordPage(viewModel)
        }
    }
}

/** 綁定感應卡 ── 卡號下拉 + 確認按鈕。 */
@Composable
private fun ColumnScope.BindPage(model: IPassESGViewModel) {
    val controller = localRootNavController.current
    // Runs each time BindPage enters composition, so returning from PRIVACY fetches the card list
    // again.
    LaunchedEffect(Unit) { model.fetchCardList() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(surface)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 22.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = stringResource(Res.string.ipass_esg_bind_hint),
            color = onSurfaceVariantDarkGray700,
            style = medium14,
        )
        // The dropdown receives the bindCardId holder itself, and the confirm button below reads
        // its .value. A null cardNo becomes an empty option string, so the options keep the same
        // count and order as cardList.
        ArrowDropDown(
            text = model.bindCardId,
            options = model.cardList.map { it.cardNo.orEmpty() },
            modifier = Modifier.background(surface),
            placeholder = stringResource(Res.string.input_select_placeholder),
        )
        // Enabled only while the selected value is not blank, so an empty selection cannot be
        // confirmed, including one that came from a null cardNo. For example, "" and "  " keep the
        // button disabled, while "1234" enables it.
        ActionButton(
            title = stringResource(Res.string.confirm),
            modifier = Modifier.padding(vertical = 16.dp),
            isEnable = model.bindCardId.value.isNotBlank(),
            onClick = {
                model.verifyCard()
            },
        )

        // Adds fixed empty space after the button at the end of the scrolling column.
        Spacer(Modifier.height(86.dp))
    }
}

/** 使用者條款頁。 */
@Composable
private fun ColumnScope.PrivacyPage(model: IPassESGViewModel) {
    // Loads the terms each time this page enters composition. Until termsData is set, the text
    // falls back to an empty string.
    LaunchedEffect(Unit) { model.getTerms() }
    val termsText = model.termsData?.content.orEmpty()
    // Modifier order matters here. weight(1f) lets the text take the column height left over by
    // the button, so the button stays at the bottom. The scroll wraps both paddings, so the whole
    // inset card scrolls. The outer 20dp padding sits outside the background, which insets the
    // surface card, and the 20/10dp padding after it is the card's inner padding.
    Text(
        text = termsText,
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
            .background(surface)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        color = onSurfaceVariantUnedit600,
        style = medium14,
    )
    // Agreeing calls bindCard directly, whether or not the terms have been scrolled to the end.
    ActionButton(
        title = stringResource(Res.string.agree),
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 22.dp),
        onClick = {
            model.bindCard()
        },
    )
}

/** 紀錄頁：上方為點數概覽與兌換入口，下方為紀錄分頁。 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ColumnScope.RecordPage(model: IPassESGViewModel) {
    val controller = localRootNavController.current
    val scope = rememberCoroutineScope()
    // Tab index 0 shows exchangeRecord and index 1 shows pointRecord. The pager branches below
    // depend on this order.
    val tabs = listOf(
        stringResource(Res.string.ipass_esg_record_tab_ntp),
        stringResource(Res.string.ipass_esg_record_tab_carbon),
    )
    // The page count comes from tabs.size, which is 2 here. It must stay in step with the index
    // checks inside the pager.
    val pagerState = rememberPagerState { tabs.size }
    // Loads the record-page data each time this page enters composition. Its result decides
    // whether the block below renders anything.
    LaunchedEffect(Unit) { model.fetchRecordPageData() }
    // While showRecordInfo is false, the page body renders nothing, and the app bar above falls
    // back to a back bar with an empty title.
    if (model.showRecordInfo) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(dialogShape)
                    .background(surface)
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A missing pointData or bindingAccount is passed as an empty string into the
                    // formatted resource string.
                    Text(
                        text = stringResource(Res.string.ipass_esg_record_binding_account, model.pointData?.bindingAccount ?: ""),
                        modifier = Modifier.weight(1f),
                        color = onSurfaceVariantMessage500,
                        style = semiBold16,
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_bind_refresh),
                        contentDescription = stringResource(Res.string.image_refresh),
                        modifier = Modifier
                            .lightClick {
                                // Tapping the refresh icon calls refreshPoint and leaves the rest
                                // of the page as it is.
                                model.refreshPoint()
                            },
                    )
                }
                // If either pointData or remainPoint is null, the balance shows as an empty string
                // instead of a number.
                Text(
                    text = model.pointData?.vendorPoint?.remainPoint?.toString() ?: "",
                    modifier = Modifier
                        .fillMaxWidth(),
                    color = onSurfaceVariantDarkGray700,
                    style = extraBold36,
                )
            }

            // dropShadow comes before clip, so the clip does not cut off the shadow. lightClick
            // sits after the background and before the inner padding, so the whole padded card
            // responds to taps, not only its text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .dropShadow(
                        shape = listCardShape,
                        color = primaryShadow,
                        blur = 4.dp,
                        offsetY = 4.dp,
                        spread = 0.dp,
                    )
                    .clip(listCardShape)
                    .background(primary)
                    .lightClick { controller.navigate(RootRoute.IPassESGRedeem) }
                    .padding(horizontal = 20.dp, vertical = 18.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(Res.string.point_redeem),
                    modifier = Modifier.weight(1f),
                    color = onPrimary,
                    style = semiBold20,
                )
                // The swap icon is decorative, so its contentDescription is null and screen
                // readers skip it.
                Image(painter = painterResource(Res.drawable.ic_bind_swap), contentDescription = null, modifier = Modifier.size(48.dp))
            }
        }
        // Tab clicks jump straight to the page with scrollToPage, without animation. The
        // highlighted tab follows pagerState.currentPage.
        BindingFixedTab(
            modifier = Modifier,
            currentIndex = pagerState.currentPage,
            titles = tabs,
            onTabClick = { index ->
                scope.launch { pagerState.scrollToPage(index) }
            },
        )

        // Swiping is disabled, so the tabs are the only way to change pages.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = false,
        ) { index ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .dropShadow(
                        shape = RectangleShape,
                        color = lightShadow,
                        blur = 8.dp,
                        offsetY = 0.dp,
                        spread = 0.dp,
                    )
                    .background(surface),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // The hint banner appears only on the second tab, above either the list or the
                // empty view.
                if (index == 1) {
                    Text(
                        text = stringResource(Res.string.ipass_esg_record_carbon_hint),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(surfaceVariantGray)
                            .padding(10.dp),
                        color = onSurfaceVariantGray400,
                        style = medium14,
                    )
                }
                // && binds tighter than ||, so this reads as (index 0 and exchangeRecord empty) or
                // (index 1 and pointRecord empty). Each tab checks only its own list.
                if (index == 0 && model.exchangeRecord.isEmpty() ||
                    index == 1 && model.pointRecord.isEmpty()
                ) {
                    EmptyView(stringResource(Res.string.empty_list), modifier = Modifier.fillMaxSize())
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        if (index == 0) {
                            // HgPointRecordContent is given the whole list, and its result is
                            // invoked with the item scope and the row index for each row.
                            items(model.exchangeRecord.size) {
                                HgPointRecordContent(model.exchangeRecord)(this, it)
                            }
                        } else {
                            // Same pattern as the first tab, using EsgPointRecordContent over
                            // pointRecord.
                            items(model.pointRecord.size) {
                                EsgPointRecordContent(model.pointRecord)(this, it)
                            }
                        }
                        // This trailing item is an empty box with 6dp of vertical padding, which
                        // leaves a gap after the last row.
                        item {
                            Box(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one record as a formatted time line, then two title/amount rows, then a divider. The
 * second amount uses primaryVariant500 to set it apart from the first. The column has only top
 * padding, and spacedBy(8.dp) sets the gaps between the time, the rows and the divider.
 */
@Composable
fun BindingRecordCell(time: String, firstTitle: String, firstAmount: String, secondTitle: String, secondAmount: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(surface)
            .padding(top = 12.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // time is expected in ISO form and is reformatted with DatePattern.SLASH_DATE_TIME.
        Text(
            text = time.isoToFormat(DatePattern.SLASH_DATE_TIME),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp),
            color = onSurfaceVariantUnedit600,
            style = normal16,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title fill the space left over, which pushes the amount to the
            // right edge.
            Text(
                text = firstTitle,
                modifier = Modifier.weight(1f),
                color = onSurfaceVariantDark800,
                style = medium16,
            )
            Text(
                text = firstAmount,
                modifier = Modifier,
                color = onSurfaceVariantDark800,
                style = semiBold20,
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = secondTitle,
                modifier = Modifier.weight(1f),
                color = onSurfaceVariantDark800,
                style = medium16,
            )
            Text(
                text = secondAmount,
                modifier = Modifier,
                color = primaryVariant500,
                style = semiBold20,
            )
        }
        // The divider is the last child, so spacedBy puts 8dp above it and nothing below it.
        HorizontalDivider(thickness = 1.dp, color = outlineVariant)
    }
}

@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
    }
}
