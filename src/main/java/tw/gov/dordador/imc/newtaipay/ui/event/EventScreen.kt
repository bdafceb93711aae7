/*
 * Builds the event list screen: a tabbed, paged list of event cards, a filter bottom sheet and a
 * round floating button for entering an event serial. EventScreen reads the list, tab and filter
 * state from EventViewModel. It loads the starting tab once and asks for the next page whenever
 * the list's load-more state turns true. It takes results back from other routes through the nav
 * result keys "selectedItem" and "refreshData". The filter sheet copies the filter values when it
 * opens, so cancelling can put them back, while confirming calls filter(). EventListCard draws a
 * single item from an EventListItem.
 */
package tw.gov.dordador.imc.newtaipay.ui.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.event_coupon_unit
import briraren.composeapp.generated.resources.event_out_of_prize
import briraren.composeapp.generated.resources.event_received_tag
import briraren.composeapp.generated.resources.event_serial
import briraren.composeapp.generated.resources.event_title
import briraren.composeapp.generated.resources.filter_all
import briraren.composeapp.generated.resources.ic_coin
import briraren.composeapp.generated.resources.ic_coupon
import briraren.composeapp.generated.resources.ic_event_serial
import briraren.composeapp.generated.resources.image_coin
import briraren.composeapp.generated.resources.no_more_content
import briraren.composeapp.generated.resources.select_agent_title
import tw.gov.dordador.imc.newtaipay.model.EventListItem
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.FilterAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.EventFilterBottomSheet
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionViewType
import tw.gov.dordador.imc.newtaipay.ui.base.state.rememberLoadMoreState
import tw.gov.dordador.imc.newtaipay.ui.base.tab.TextTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPCoin400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold24
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.cardShadow
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull
import tw.gov.dordador.imc.newtaipay.utils.getMoneyFormat
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.Utils

/**
 * Composable entry for the screen; tabIndex is the tab handed to setData when the screen first
 * enters composition, and viewModel defaults to the instance Koin supplies.
 */
@Composable
fun EventScreen(
    tabIndex: Int = 0,
    viewModel: EventViewModel = koinViewModel(),
) {
    val controller = LocalRootNavController.current
    val dialog = LocalCustomDialog.current
    // Titles are resolved in composition because stringResource is composable, and they keep the
    // order of viewModel.tabList, so the index TextTab reports maps back to the same tab.
    val list = viewModel.tabList.map { stringResource(it.title) }
    val state = rememberLazyListState()
    // Derived from the list state; its value is the trigger the second LaunchedEffect below
    // watches to fetch the next page.
    val loadMoreState = state.rememberLoadMoreState()

    // Wraps an action: it runs at once when Utils.isLogin() is true, otherwise a Login dialog is
    // shown whose action opens the Login route, and the wrapped action is not run in that branch;
    // with no dialog provider the tap does nothing.
    val onLoginCheck: (() -> Unit) -> Unit = {
        if (Utils.isLogin()) {
            it.invoke()
        } else {
            dialog?.showDialog(DialogType.Login {
                controller.navigate(RootRoute.Login)
            })
        }
    }

    // Keyed on Unit, so setData runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.setData(tabIndex)
    }

    // Keyed on the value, so the effect restarts on every change and only a change to true calls
    // loadMore; while the value stays true, no further page is requested until it goes false and
    // back to true.
    LaunchedEffect(loadMoreState.value) {
        if (loadMoreState.value) {
            viewModel.loadMore()
        }
    }

    // The Selection route returns a string that is decoded into SelectionData, and results that
    // fail to decode are ignored. Offices are matched by their id as a string; the "all" entry
    // carries a null id, which no office matches, so picking it sets selectedAgency to null and
    // clears the agency filter. A null params gives the same result.
    controller.ObserveNavResult<String>(key = "selectedItem") { result ->
        result.decodeFromStringOrNull<SelectionData>()?.let { data ->
            viewModel.selectedAgency.value = viewModel.params?.offices?.firstOrNull {
                it.id.toString() == data.id
            }
        }
    }

    // Another route can ask for a reload; only a true result calls refreshData.
    controller.ObserveNavResult<Boolean>(
        key = "refreshData"
    ) {
        if (it) viewModel.refreshData()
    }

    BaseViewWrapper(viewModel = viewModel) {
        Column(
            Modifier
                .fillMaxSize()
                .background(background)
                .navigationBarsPadding(),
        ) {
            // The app bar's filter action opens the sheet by setting showBottomSheet, which the
            // block at the bottom of this function reads.
            FilterAppBar(
                title = stringResource(Res.string.event_title),
            ) {
                viewModel.showBottomSheet.value = true
            }
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(color = surface)
            ) {
                // Aligned to the bottom of the Box, so it draws a 1dp line under the tab row, not
                // above it.
                HorizontalDivider(
                    Modifier.align(Alignment.BottomCenter),
                    thickness = 1.dp,
                    color = outline
                )
                TextTab(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    selectedIndex = viewModel.currentTabIndex,
                    tabs = list,
                    onSelected = { viewModel.onTabChanged(it) }
                )
            }
            Box(Modifier.fillMaxSize()) {
                LazyColumn(
                    Modifier
                        .fillMaxSize(),
                    state = state,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each card opens EventDetail with that item's id.
                    items(viewModel.eventList) {
                        EventListCard(it) {
                            controller.navigate(
                                RootRoute.EventDetail(
                                    it.id
                                )
                            )
                        }
                    }
                    // The footer follows the last item whenever the list is non-empty; an empty
                    // list shows no footer.
                    if (viewModel.eventList.isNotEmpty()) {
                        item {
                            Text(
                                text = stringResource(Res.string.no_more_content),
                                Modifier
                                    .fillMaxWidth()
                                    .padding(top = 20.dp, bottom = 24.dp),
                                textAlign = TextAlign.Center,
                                style = normal16,
                                color = onSurfaceVariantGray400
                            )
                        }
                    }
                }
                // Floating circular button pinned to the bottom end of the list area, drawn over
                // the list. clip comes before background, so the primary fill is cut to the
                // circle.
                Column(
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                        .dropShadow(
                            shape = CircleShape,
                            color = Color(0x804E7DE5),
                            offsetX = 2.dp,
                            offsetY = 2.dp,
                            blur = 18.dp
                        )
                        .border(4.dp, surface, CircleShape)
                        .size(104.dp)
                        .clip(CircleShape)
                        .background(primary)
                        .lightClick(onClick = {
                            onLoginCheck.invoke {
                                // Comparing with true treats a null flag as not activated. An
                                // activated wallet goes straight to EventSerial, and return@invoke
                                // skips the dialog.
                                if (PreferenceManager.isWalletActivate == true) {
                                    controller.navigate(RootRoute.EventSerial)
                                    return@invoke
                                }
                                // Without an activated wallet, an ActivateWallet dialog is shown,
                                // and its OK action opens WalletCheck with EventSerial as its
                                // argument.
                                dialog?.showDialog(DialogType.ActivateWallet(
                                    onOkClick = {
                                        controller.navigate(RootRoute.WalletCheck(RootRoute.EventSerial))
                                    }
                                ))
                            }
                        }),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_event_serial),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        contentScale = ContentScale.Fit,
                    )
                    Text(
                        text = stringResource(Res.string.event_serial),
                        color = onPrimary,
                        style = semiBold16,
                        fontSize = 24.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }

    // This block is composed only while the sheet is shown. The remembered values below are
    // captured on first display and are dropped when the sheet closes, so each new opening
    // captures the filter state current at that moment.
    if (viewModel.showBottomSheet.value) {
        val origin = remember { mutableStateOf(viewModel.selectedAgency.value) }
        // toList makes a separate list, so editing selectedTags in the sheet does not change this
        // copy that onReset restores from.
        val originTags = remember { mutableStateOf(viewModel.selectedTags.toList()) }
        val originSortType = remember { mutableStateOf(viewModel.sortType.value) }
        val originPrizeType = remember { mutableStateOf(viewModel.prizeType.value) }
        val originPrizeStatus = remember { mutableStateOf(viewModel.prizeStatus.value) }

        // Resolved here in composable scope because the onSelectAgency lambda below is not
        // composable and cannot call stringResource.
        val filterAll = stringResource(Res.string.filter_all)
        val selectAgentTitle = stringResource(Res.string.select_agent_title)

        // Builds the picker list: an "all" entry with a null id first, then one entry per office
        // with its id as a string. The preselected entry is found by comparing
        // selectedAgency?.id.toString(). With no agency chosen, that expression yields the string
        // "null", which the null id of the "all" entry does not equal, so the search falls back to
        // list.first(), the "all" entry. The picker's answer comes back through the "selectedItem"
        // observer above.
        val onSelectAgency: () -> Unit = {
            val agencyList = viewModel.params?.offices ?: emptyList()
            val list =
                mutableListOf(SelectionData(filterAll, id = null, "")).apply {
                    addAll(agencyList.map {
                        SelectionData(
                            title = it.name,
                            id = it.id.toString(),
                            ""
                        )
                    })
                }
            val select = list.firstOrNull { it.id == viewModel.selectedAgency.value?.id.toString() }
                ?: list.first()
            controller.navigate(
                RootRoute.Selection(
                    SelectionNavData(
                        title = selectAgentTitle,
                        list = list,
                        selectedItem = select,
                        viewType = SelectionViewType.TopAction
                    )
                )
            )
        }

        // Confirming applies the edited filter values through the view model.
        val onFilter: () -> Unit = { viewModel.filter() }

        // Restores the filter values captured when the sheet was opened
        val onReset: () -> Unit = {
            viewModel.selectedAgency.value = origin.value
            viewModel.selectedTags.clear()
            viewModel.selectedTags.addAll(originTags.value)
            viewModel.sortType.value = originSortType.value
            viewModel.prizeType.value = originPrizeType.value
            viewModel.prizeStatus.value = originPrizeStatus.value
        }

        // The sheet gets the view model itself to edit the filter state directly. Cancel restores
        // the copy taken on opening, and confirm calls filter().
        EventFilterBottomSheet(
            viewModel = viewModel, onAgencyClick = onSelectAgency, onConfirm = onFilter, onCancel = onReset
        )
    }
}

/**
 * One event card; the whole card is clickable through darkClick. cardShadow comes before clip, so
 * the shadow is drawn outside the clipped shape and is not cut off.
 */
@Composable
fun EventListCard(
    data: EventListItem,
    onClick: () -> Unit = {}
) {
    Column(
        Modifier
            .fillMaxWidth()
            .cardShadow(listCardShape)
            .clip(listCardShape)
            .background(surface)
            .darkClick(onClick)
    ) {
        Box(Modifier.fillMaxWidth()) {
            // The image keeps a 343:190 ratio at any width and is cropped to fill it.
            ImageLoader(
                data.img,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(343f / 190f),
                null,
                contentScale = ContentScale.Crop
            )
            // A received badge is overlaid in the top-left corner of the image only for events
            // marked received.
            if (data.isReceived) {
                Image(
                    painter = painterResource(Res.drawable.event_received_tag),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopStart)
                )
            }

            // A banner shows when the prize is finished or the item has non-blank text. Finished
            // takes precedence: a finished event with text "X" shows the out-of-prize string, not
            // "X". Blank text on an unfinished event shows no banner, and the ?: "" only covers
            // the type, since text is non-blank whenever that branch is taken.
            if (data.prizeIsFinished || !data.text.isNullOrBlank()) {
                Text(
                    text = (if (data.prizeIsFinished) stringResource(Res.string.event_out_of_prize) else data.text)
                        ?: "",
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .alpha(0.8f)
                        .background(error)
                        .padding(10.dp),
                    textAlign = TextAlign.Center,
                    color = onPrimary,
                    style = medium20,
                )
            }
        }
        Text(
            text = data.agencyName,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 7.dp),
            color = onSurfaceVariantGray400,
            style = normal14,
        )
        Text(
            text = data.name,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 4.dp),
            color = onSurfaceVariantDark800,
            style = normal16,
        )
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Point prizes and other prizes differ in icon, amount text and color, and this flag
            // picks between them.
            val isPoint = data.prizeType == EventPrizeType.point
            // Start and end times are formatted with the same pattern and placed on two lines,
            // with the tilde ending the first line; the weight lets the dates take the space left
            // by the icon and amount.
            Text(
                text = data.eventStart.isoToFormat(DatePattern.SLASH_DATE_TIME_MINUTE) + " ~ \n" +
                        data.eventEnd.isoToFormat(DatePattern.SLASH_DATE_TIME_MINUTE),
                Modifier.weight(1f),
                color = primaryVariant500,
                style = medium14,
            )
            Image(
                painter = painterResource(if (isPoint) Res.drawable.ic_coin else Res.drawable.ic_coupon),
                contentDescription = stringResource(Res.string.image_coin),
                modifier = Modifier.size(30.dp)
            )
            // Point prizes show a plus sign and the formatted points, falling back to "+0" when
            // points is null; other prizes show the coupon unit string in the date color.
            Text(
                text = if (isPoint) "+${data.points?.getMoneyFormat() ?: "0"}" else stringResource(
                    Res.string.event_coupon_unit
                ),
                color = if (isPoint) NTPCoin400 else primaryVariant500,
                style = bold24,
            )
        }
    }
}


/**
 * Preview renders the full screen inside PreviewWrapper with the default view model from
 * koinViewModel.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        EventScreen()
    }
}
