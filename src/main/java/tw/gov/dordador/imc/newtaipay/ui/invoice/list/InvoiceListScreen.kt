/*
 * Shows the user's invoices one two-month period at a time, lets the user tick invoices and donate
 * them, and draws each invoice as a card. InvoiceListScreen reads the period offset, the list and
 * the selection from InvoiceListViewModel. It sends every user action through one onAction
 * handler, which changes the view model and then asks it to reload. The period label is worked out
 * from today's date plus that offset. InvoiceListCard only renders one invoice and reports clicks
 * through its two callbacks, so the view model owns the selection state.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.number
import briraren.composeapp.generated.resources.*
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.InvoiceCardType
import tw.gov.dordador.imc.newtaipay.model.InvoiceData
import tw.gov.dordador.imc.newtaipay.model.InvoiceSourceType
import tw.gov.dordador.imc.newtaipay.model.InvoiceWinnerType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.*
import tw.gov.dordador.imc.newtaipay.ui.base.view.CustomCheckbox
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import app.location.YearMonth
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.now

/**
 * Entry screen for the invoice list. The view model comes from Koin unless a caller passes one,
 * and the period, list and selection are all read from it on each recomposition.
 */
@Composable
fun InvoiceListScreen(model: InvoiceListViewModel = koinViewModel()) {
    // Root navigation and the shared dialog host come from composition locals, so the screen must
    // sit inside a tree that provides both.
    val controller = LocalRootNavController.current
    val dialog = LocalCustomDialog.current
    // The coroutine scope is tied to this composition, so the scrolls and the donate dialog it
    // starts are cancelled when the screen leaves.
    val scope = rememberCoroutineScope()
    // The same list state is given to the LazyColumn and to the scroll helpers, so they act on the
    // visible list.
    val state = rememberLazyListState()
    // Single dispatcher for list actions, used by the arrows, the donate button and the list items
    // through InvoiceListItem.
    val onAction: (InvoiceListActionType) -> Unit = {
        when (it) {
            is InvoiceListActionType.Detail -> {
                // Only the invoice number is put in the route, so the detail screen must find the
                // invoice by that key.
                controller.navigate(RootRoute.InvoiceDetail(it.data.invoiceNo))
            }

            InvoiceListActionType.ClickNext -> {
                // The offset is capped at 0, and each step is one period of two months. With the
                // lower bound below, only the offsets -2, -1 and 0 can be reached, so the user
                // sees the current period and the two before it.
                if (model.currentPeriod.intValue < 0) {
                    // The offset is changed before updateInvoiceList runs, so the reload sees the
                    // new period.
                    model.currentPeriod.intValue++
                    model.updateInvoiceList()
                    // The scroll runs in its own coroutine after the reload request, so the click
                    // handler does not suspend.
                    scope.launch {
                        invoiceListScrollToTopFirst(state)
                    }
                }
            }

            InvoiceListActionType.ClickPrevious -> {
                // Lower bound of the period window. Clicking at -2 does nothing, so no reload or
                // scroll happens.
                if (model.currentPeriod.intValue > -2) {
                    model.currentPeriod.intValue--
                    model.updateInvoiceList()
                    scope.launch {
                        invoiceListScrollToTopSecond(state)
                    }
                }
            }

            // Opens the donate confirmation in a coroutine, so the dialog can suspend while it
            // waits for the user.
            InvoiceListActionType.Donate -> {
                scope.launch {
                    showInvoiceDonateConfirm(model, dialog)
                }
            }
        }
    }

    // Loads the data once, when the screen first enters composition. The Unit key keeps it from
    // running again on recomposition.
    LaunchedEffect(Unit) {
        model.fetchData()
    }

    // Results from the view model's events are handled in their own effect, so collecting them
    // never waits on fetchData, and fetchData never waits on the collection. The collector is
    // given the same scope and dialog as the action handler.
    LaunchedEffect(Unit) {
        model.uiEvent.collect(DonateResultCollector(scope, dialog))
    }

    BaseColumnViewWrapper(model, surface) {
        // 發票列表標題
        DefaultAppBar(stringResource(Res.string.invoice_list_title))

        // 顯示目前期別
        Row(
            modifier = Modifier.fillMaxWidth()
                .clip(RectangleShape)
                .background(primaryVariant500)
                .padding(horizontal = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Previous-period arrow. The 14 dp padding is applied after the click modifier, so the
            // touch area is 22 + 2×14 = 50 dp while the icon stays 22 dp. The next-arrow drawable
            // is reused and turned 180 degrees.
            Image(
                painter = painterResource(Res.drawable.ic_tab_arrow),
                contentDescription = stringResource(Res.string.image_invoice_previous_period),
                modifier = Modifier
                    .lightClick {
                        onAction(InvoiceListActionType.ClickPrevious)
                    }
                    .padding(14.dp)
                    .size(22.dp)
                    .rotate(180f),
                contentScale = ContentScale.Fit,
            )
            // The shown period starts from today's year and month and moves by the offset times
            // two months. For example, with offset -1 in March, the result is January.
            val currentTime = LocalDate.now().let { YearMonth(it.year, it.month) }.plusMonths(model.currentPeriod.intValue * 2)
            // 獲取當前月份的值
            val currentMonth = currentTime.month.number
            // 將當前月份調整為偶數
            val adjustedMonth = if (currentMonth % 2 == 0) currentMonth else currentMonth + 1
            // The month is rounded up to the even one, so a period always ends on an even month
            // and starts on the month before it. January gives 2, so the label shows months 1 and
            // 2, and April stays 4, giving 3 and 4. The year is passed with 1911 subtracted.
            Text(
                text = stringResource(
                    Res.string.invoice_list_current_period,
                    currentTime.year - 1911,
                    adjustedMonth - 1,
                    adjustedMonth,
                ),
                modifier = Modifier.weight(1f),
                color = onPrimary,
                textAlign = TextAlign.Center,
                style = semiBold18
            )
            // Next-period arrow, with the same 50 dp touch area as the previous arrow and no
            // rotation. Whether it moves anything is decided by the bound check in onAction.
            Image(
                painter = painterResource(Res.drawable.ic_tab_arrow),
                contentDescription = stringResource(Res.string.image_invoice_next_period),
                modifier = Modifier
                    .lightClick {
                        onAction(InvoiceListActionType.ClickNext)
                    }
                    .padding(14.dp)
                    .size(22.dp),
                contentScale = ContentScale.Fit,
            )
        }
        // With no invoices, the empty view takes the rest of the screen and the donate bar is not
        // drawn, so donating is only possible while the list has items.
        if (model.invoiceList.isEmpty()) {
            EmptyView(
                title = stringResource(Res.string.empty_invoice_list_title),
                modifier = Modifier.fillMaxSize()
            )
        } else {
            // The list takes the leftover height through weight, which keeps the donate bar fixed
            // at the bottom rather than scrolling with the items.
            LazyColumn(
                modifier = Modifier.weight(1f).background(surface),
                state = state,
                contentPadding = PaddingValues(vertical = 2.dp),
            ) {
                // Items are created by index, and each one gets the whole list along with its
                // index, so the row reads its own invoice from the list.
                items(model.invoiceList.size) { index ->
                    InvoiceListItem(model.invoiceList, index, model, onAction)
                }
                // A spacer is added as one extra item after the last invoice.
                item(content = ComposableSingletonsInvoiceListScreen.itemSpacer)
            }

            // The bottom bar takes the navigation-bar inset, so the donate button stays above the
            // system navigation.
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight()
                    .background(surface)
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This divider separates the bar from the list above it.
                HorizontalDivider(thickness = 1.dp, color = outline)
                // The donate button changes its color and its click together from one condition.
                // With nothing selected, it is greyed and ifTrue adds no click, so a Donate action
                // can only be sent while at least one invoice is selected.
                Text(
                    modifier = Modifier
                        .padding(16.dp)
                        .padding(bottom = 2.dp)
                        .fillMaxWidth()
                        .clip(stadiumShape)
                        .background(
                            if (model.selectedInvoice.isNotEmpty()) primary
                            else onSurfaceVariantDisable100
                        )
                        .ifTrue(model.selectedInvoice.isNotEmpty()) {
                            // lightClick sits before the inner padding, so the whole stadium shape
                            // responds to a tap and not only the text.
                            lightClick {
                                onAction(InvoiceListActionType.Donate)
                            }
                        }
                        .padding(horizontal = 14.dp, vertical = 12.dp),
                    text = stringResource(Res.string.donate),
                    color = if (model.selectedInvoice.isNotEmpty()) onPrimary
                    else onSurfaceVariantGray400,
                    textAlign = TextAlign.Center,
                    style = bold18
                )
            }
        }
    }
}

/**
 * Design-time preview. It draws the screen content through PreviewWrapper instead of building a
 * Koin view model.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        ComposableSingletonsInvoiceListScreen.invoiceListScreenPreview()
    }
}

/**
 * One row of the invoice list. It holds no state: the selected flag comes from the caller, and
 * taps on the row or the checkbox go to the two callbacks, which do nothing by default.
 */
@Composable
fun InvoiceListCard(
    data: InvoiceData,
    isSelected: Boolean,
    onItemClicked: () -> Unit = {},
    onCheckClicked: () -> Unit = {},
) {
    // The clip comes before darkClick, so the press effect is cut to the rectangle. The click is
    // also applied before the padding, so the whole row, padding included, responds to a tap.
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RectangleShape)
            .darkClick(onItemClicked)
            .padding(horizontal = 8.dp)
            .padding(top = 10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The checkbox's third argument is true only when invoiceDonatable is not 0. Its click
            // goes straight to onCheckClicked.
            CustomCheckbox(isSelected, Modifier.padding(end = 16.dp), data.invoiceDonatable != 0) {
                onCheckClicked.invoke()
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The seller name stays on one line and is cut with an ellipsis, so long names
                // never push the amount column off the row.
                Text(
                    text = data.sellerName,
                    color = onSurfaceVariantDarkGray700,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = medium14
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = data.invoiceNo,
                        color = onSurfaceVariantGray400,
                        softWrap = false,
                        maxLines = 1,
                        style = normal12
                    )
                    Text(
                        modifier = Modifier
                            .clip(stadiumShape)
                            .background(NTPGreen)
                            .padding(horizontal = 5.dp, vertical = 2.dp),
                        text = data.sourceName,
                        color = onPrimary,
                        softWrap = false,
                        maxLines = 1,
                        style = normal10
                    )
                    // The card-type tag appears only for invoices whose source matches the Carrier
                    // type id.
                    if (data.source == InvoiceSourceType.Carrier.typeId) {
                        Text(
                            modifier = Modifier
                                .clip(stadiumShape)
                                .background(primaryVariant500)
                                .padding(horizontal = 5.dp, vertical = 2.dp),
                            text = data.cardTypeName,
                            color = surface,
                            softWrap = false,
                            maxLines = 1,
                            style = normal10
                        )
                    }
                    // Only scanned invoices show a verification tag. A valid one gets an outlined
                    // tag, and an invalid one gets a filled tag in the error color.
                    if (data.cardType == InvoiceCardType.Scan) {
                        if (data.isValid) {
                            Text(
                                modifier = Modifier
                                    .border(1.dp, error, stadiumShape)
                                    .padding(horizontal = 5.dp, vertical = 2.dp),
                                text = stringResource(Res.string.invoice_list_verified_tag),
                                color = error,
                                softWrap = false,
                                maxLines = 1,
                                style = normal10
                            )
                        } else {
                            Text(
                                modifier = Modifier
                                    .clip(stadiumShape)
                                    .background(error)
                                    .padding(horizontal = 5.dp, vertical = 2.dp),
                                text = stringResource(Res.string.invoice_list_not_verify_tag),
                                color = surface,
                                softWrap = false,
                                maxLines = 1,
                                style = normal10
                            )
                        }

                    }
                    // The same win tag is shown for both WIN and CLOUD_WIN. Any other isWinner
                    // value shows no tag.
                    if (data.isWinner == InvoiceWinnerType.WIN.typeId || data.isWinner == InvoiceWinnerType.CLOUD_WIN.typeId) {
                        Text(
                            modifier = Modifier
                                .clip(stadiumShape)
                                .background(NTPCoin400)
                                .padding(horizontal = 5.dp, vertical = 2.dp),
                            text = stringResource(Res.string.invoice_list_win_tag),
                            color = onPrimary,
                            softWrap = false,
                            maxLines = 1,
                            style = semiBold10
                        )
                    }
                    // The donated tag depends only on isDonated, independent of the row's current
                    // selection.
                    if (data.isDonated) {
                        Text(
                            modifier = Modifier
                                .clip(stadiumShape)
                                .background(primaryVariant100)
                                .padding(horizontal = 5.dp, vertical = 2.dp),
                            text = stringResource(Res.string.invoice_list_donate_tag),
                            color = primaryVariant800,
                            softWrap = false,
                            maxLines = 1,
                            style = semiBold10
                        )
                    }
                }
            }
            // The right-hand column is aligned to the end, so the amount and the date line up on
            // the right edge of every row.
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = stringResource(Res.string.currency_unit),
                        color = onSurfaceVariantGray400,
                        style = medium18
                    )
                    // The amount is formatted by moneyFormat and shown after the currency unit
                    // label.
                    Text(
                        text = data.amount.moneyFormat,
                        color = onSurfaceVariantDarkGray700,
                        style = medium18
                    )
                }
                // invoiceAt is treated as an ISO string and formatted with the slash date pattern.
                Text(
                    modifier = Modifier.padding(top = 3.dp, bottom = 2.dp),
                    text = data.invoiceAt.isoToFormat(DatePattern.SLASH_DATE),
                    color = onSurfaceVariantGray400,
                    style = normal12
                )
            }
        }
        // The half-dp divider sits inside the clickable column, so it is part of each row rather
        // than added by the list.
        HorizontalDivider(thickness = 0.5.dp, color = outline)
    }
}
