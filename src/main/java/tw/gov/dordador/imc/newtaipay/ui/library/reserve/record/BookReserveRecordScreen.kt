/*
 * Shows a library member's book reservations on two swipeable tabs: reservations still waiting,
 * and items ready for pickup. BookReserveRecordScreen chooses the starting page from the type it
 * receives. It sends the view model's UI events to BookReserveRecordEventCollector and listens for
 * a "selectedItem" navigation result that asks the model to change a pickup library. Each page
 * shows an empty view or a list of BookReserveCell cards. Taps on a card are sent as ReserveAction
 * values to a ReserveActionHandler built for that item, together with the shared controller,
 * scope, model and dialog. Each card picks its colours, dates, codes and buttons from the item's
 * status and the tab it sits on.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.reserve.record

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.change_library
import briraren.composeapp.generated.resources.empty_bookmark
import briraren.composeapp.generated.resources.empty_list
import briraren.composeapp.generated.resources.ic_library_cancel
import briraren.composeapp.generated.resources.ic_library_change_library
import briraren.composeapp.generated.resources.ic_library_show_card
import briraren.composeapp.generated.resources.cancel_reserve
import briraren.composeapp.generated.resources.library_book_author
import briraren.composeapp.generated.resources.library_book_vol
import briraren.composeapp.generated.resources.library_borrow_barcode_number
import briraren.composeapp.generated.resources.library_borrow_call_number
import briraren.composeapp.generated.resources.library_borrow_library_name
import briraren.composeapp.generated.resources.library_reserve_record_end_date
import briraren.composeapp.generated.resources.library_reserve_record_pick_up_code
import briraren.composeapp.generated.resources.library_reserve_record_reserve_date
import briraren.composeapp.generated.resources.library_reserve_record_start_date
import briraren.composeapp.generated.resources.library_reserve_record_status
import briraren.composeapp.generated.resources.library_reserve_record_tab_pick_up
import briraren.composeapp.generated.resources.library_reserve_record_tab_reserving
import briraren.composeapp.generated.resources.library_reserve_record_title
import briraren.composeapp.generated.resources.library_reserve_record_waiting
import briraren.composeapp.generated.resources.show_library_card
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.BookReserveItem
import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData
import tw.gov.dordador.imc.newtaipay.ui.base.tab.TextTab
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.libraryTagShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocus
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.petShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.success
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.library.book.LibraryInfoCell
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull
import tw.gov.dordador.imc.newtaipay.utils.orDash

/**
 * Screen entry point; the view model comes from Koin unless a caller passes one, which lets a
 * caller supply its own model instead.
 */
@Composable
fun BookReserveRecordScreen(
    type: BookReserveRecordType,
    model: BookReserveRecordViewModel = koinViewModel(),
) {
    // The root navigation controller serves two uses: it delivers the pickup-library selection
    // result, and it is handed to every item's action handler.
    val controller = LocalRootNavController.current
    // Tab titles in page order: index 0 is the reserving list and index 1 is the pickup list. The
    // pager, the data choice at the page and the BookReserveRecordType.entries lookup in each cell
    // all index by this same position.
    val typeList = listOf(
        stringResource(Res.string.library_reserve_record_tab_reserving),
        stringResource(Res.string.library_reserve_record_tab_pick_up),
    )
    // This one dialog host is shared by the event collector and every item's action handler.
    val dialog = LocalCustomDialog.current
    // The scope is tied to this composition, so tab scroll animations and handler work launched
    // here are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // The starting page comes from the requested type, e.g. Reserving opens page 0 and any other
    // type opens page 1. The page count lambda reads typeList, so the pager always has exactly as
    // many pages as tab titles, which is 2.
    val state = rememberPagerState(
        initialPage = if (type == BookReserveRecordType.Reserving) 0 else 1,
        pageCount = { typeList.size },
    )

    // Keyed on Unit, this collection starts once when the screen enters composition and is not
    // restarted on recomposition, so events are not collected twice. It suspends for as long as
    // the screen stays composed.
    LaunchedEffect(Unit) {
        model.uiEvent.collect(BookReserveRecordEventCollector(dialog, model))
    }
    // The result arrives as an encoded string. If it cannot be decoded into SelectionData,
    // decodeFromStringOrNull gives null and the result is ignored. A decoded selection whose id is
    // null is still forwarded, as an empty string.
    controller.ObserveNavResult<String>("selectedItem") { result ->
        val data = result.decodeFromStringOrNull<SelectionData>()
        if (data != null) model.changeLibrary(data.id ?: "")
    }
    // Everything below is laid out inside the base wrapper, which gets the model and the
    // surfaceVariantPrime background.
    BaseColumnViewWrapper(model, surfaceVariantPrime) {
        DefaultAppBar(
            stringResource(Res.string.library_reserve_record_title),
            true,
        )

        // TextTab
        Box(
            Modifier
                .fillMaxWidth()
                .background(surface)
        ) {
            // Aligned to the bottom of the Box, this 1dp line runs under the tab row across the
            // full width, while the tabs themselves are inset 8dp.
            HorizontalDivider(
                thickness = 1.dp,
                color = outline,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
            // selectedIndex follows the pager's current page, so swiping also moves the tab
            // highlight. A tap starts animateScrollToPage in the remembered scope because it is a
            // suspending call.
            TextTab(
                modifier = Modifier.padding(horizontal = 8.dp),
                selectedIndex = state.currentPage,
                tabs = typeList,
            ) { i -> scope.launch { state.animateScrollToPage(i) } }
        }

        // Page 0 shows model.reservingList and every other page index shows model.pickUpList. The
        // lists are read during composition, so the page redraws from whatever the model currently
        // holds.
        HorizontalPager(state, Modifier.fillMaxSize()) { i ->
            val dataList = if (i == 0) model.reservingList else model.pickUpList

            // An empty list replaces the whole page with the empty-bookmark view rather than
            // showing an empty LazyColumn.
            if (dataList.isEmpty())
                EmptyView(
                    stringResource(Res.string.empty_list),
                    Modifier.fillMaxSize(),
                    Res.drawable.empty_bookmark,
                )
            else
                LazyColumn(
                    Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 18.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Each card gets its tab type by page index, e.g. page 1 gets entries[1]. It
                    // also gets a fresh handler that captures this item, so an action always
                    // refers to the card it came from.
                    items(dataList) { data ->
                        BookReserveCell(
                            BookReserveRecordType.entries[i],
                            data,
                            ReserveActionHandler(controller, scope, model, data, dialog)
                        )
                    }
                    // This zero-size trailing item still receives the 12dp spacedBy gap. With the
                    // 16dp vertical padding, that leaves 28dp below the last card.
                    item { Spacer(Modifier) }
                }
        }
    }
}

/**
 * Draws one reservation card. It never acts on taps itself; every button only calls function with
 * a ReserveAction and leaves the handling to the caller.
 */
@Composable
internal fun BookReserveCell(
    type: BookReserveRecordType,
    data: BookReserveItem,
    function: (ReserveAction) -> Unit,
) {
    // The status text colour comes only from the status: available is shown as success, reserved
    // as primaryVariant500, and every other status as dark gray.
    val statusColor = when (data.status) {
        LibraryBorrowStatus.available -> success
        LibraryBorrowStatus.reserved -> primaryVariant500
        else -> onSurfaceVariantDarkGray700
    }

    // dropShadow comes before clip so the shadow is drawn outside the rounded shape and is not cut
    // off. background comes after clip so the card fill takes the rounded corners.
    Column(
        Modifier
            .fillMaxWidth()
            .dropShadow(listCardShape, petShadow, 4.dp, 1.dp, 0.dp)
            .clip(listCardShape)
            .background(surface),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // top
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // weight(1f) gives the tag and title all width not used by the status column, so a
            // long book name wraps instead of pushing the status off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The tag is clipped and filled before its inner padding is applied, so the
                // primary-coloured pill surrounds the padded text.
                Text(
                    text = data.typeText,
                    modifier = Modifier
                        .clip(libraryTagShape)
                        .background(primary)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = secondaryVariant100,
                    style = semiBold12
                )
                Text(
                    text = data.bookName,
                    color = primary,
                    style = medium18,
                )
            }
            // The 12dp top padding lowers the status label relative to the tag and title column
            // beside it.
            Column(
                modifier = Modifier.padding(top = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The label stays fixed, while the value text below changes colour with the
                // status.
                Text(
                    text = stringResource(Res.string.library_reserve_record_status),
                    color = onSurfaceVariantUnedit600,
                    style = medium12
                )
                Text(
                    text = data.statusText,
                    color = statusColor,
                    style = medium14
                )
            }
        }

        // info x2
        Column(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The volume row appears only when volumeNumber has non-blank text, so whitespace-only
            // volumes take no space.
            if (data.volumeNumber.isNotBlank())
                LibraryInfoCell(
                    stringResource(Res.string.library_book_vol),
                    data.volumeNumber,
                    Modifier
                )
            // The author row is always shown, even when the value is empty.
            LibraryInfoCell(
                stringResource(Res.string.library_book_author),
                data.authors,
                Modifier
            )
        }

        // This thicker 1.6dp divider separates the book details from the copy identifiers below
        // it.
        HorizontalDivider(
            thickness = 1.6.dp,
            color = outlinePrimeFocus
        )
        Column(
            Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The barcode and call number are passed through orDash before being placed into their
            // format strings.
            Text(
                text = stringResource(Res.string.library_borrow_barcode_number, data.itemNumber.orDash()),
                color = onSurfaceVariantUnedit600,
                style = medium14
            )
            Text(
                text = stringResource(Res.string.library_borrow_call_number, data.callNumber.orDash()),
                color = onSurfaceVariantUnedit600,
                style = medium14
            )
        }
        // The whole date and location block is hidden for borrowed items. Reserved items show
        // reserve date, library and queue position. Available items show start date, end date,
        // library and pickup code. Any other status shows only the library name.
        if (data.status != LibraryBorrowStatus.borrowed) {
            HorizontalDivider(
                thickness = 1.dp,
                color = outline
            )

            Column(
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The reserve date is shown only while the item is still queued, not once it is
                // ready.
                if (data.status == LibraryBorrowStatus.reserved)
                    Text(
                        text = stringResource(
                            Res.string.library_reserve_record_reserve_date,
                            data.reservedDate
                        ),
                        color = onSurfaceVariantUnedit600,
                        style = medium14
                    )

                // An available item shows its pickup window with two dates, startDate and then
                // dueDate, in that order.
                if (data.status == LibraryBorrowStatus.available) {
                    Text(
                        text = stringResource(
                            Res.string.library_reserve_record_start_date,
                            data.startDate
                        ),
                        color = onSurfaceVariantUnedit600,
                        style = medium14
                    )
                    Text(
                        text = stringResource(
                            Res.string.library_reserve_record_end_date,
                            data.dueDate
                        ),
                        color = onSurfaceVariantUnedit600,
                        style = medium14
                    )
                }

                // The pickup library is shown for every status that is not borrowed.
                Text(
                    text = stringResource(
                        Res.string.library_borrow_library_name,
                        data.pickupLocationName.orDash()
                    ),
                    color = onSurfaceVariantUnedit600,
                    style = medium14
                )
                // reservePriority is placed into the waiting-position format string and is only
                // meaningful while the status is reserved.
                if (data.status == LibraryBorrowStatus.reserved)
                    Text(
                        text = stringResource(
                            Res.string.library_reserve_record_waiting,
                            data.reservePriority
                        ),
                        color = onSurfaceVariantUnedit600,
                        style = medium14
                    )

                // holdNo is shown as the pickup code only for available items.
                if (data.status == LibraryBorrowStatus.available)
                    Text(
                        text = stringResource(
                            Res.string.library_reserve_record_pick_up_code,
                            data.holdNo
                        ),
                        color = onSurfaceVariantUnedit600,
                        style = medium14
                    )
            }
        }


        // bottom
        if (type == BookReserveRecordType.Reserving)
            // Only the reserving tab gets this action row. Both buttons use weight(1f), so when
            // both are present each takes half the width. When the location cannot be edited,
            // cancel fills the whole row.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Whether the change-library button appears is decided per item by
                // canEditPickupLocation, not by its status.
                if (data.canEditPickupLocation)
                    // The click modifier sits after clip and before the vertical padding, so the
                    // whole rounded button, including its padding, responds to a tap.
                    Row(
                        Modifier
                            .weight(1f)
                            .border(1.dp, outlineVariant, stadiumShape)
                            .clip(stadiumShape)
                            .background(surface)
                            .darkClick { function(ReserveAction.ChangeLocation) }
                            .padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier.padding(end = 10.dp),
                            text = stringResource(Res.string.change_library),
                            color = onSurfaceVariantDarkGray700,
                            style = semiBold18,
                        )
                        // The icon is decorative, with contentDescription set to null, and tinted
                        // with the secondary colour.
                        Image(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(Res.drawable.ic_library_change_library),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(secondary),
                        )
                    }

                // The cancel button appears on every card in the reserving tab, whatever the
                // item's status.
                Row(
                    Modifier
                        .weight(1f)
                        .border(1.dp, outlineVariant, stadiumShape)
                        .clip(stadiumShape)
                        .background(surface)
                        .darkClick { function(ReserveAction.Cancel) }
                        .padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier.padding(end = 10.dp),
                        text = stringResource(Res.string.cancel_reserve),
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold18,
                    )
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(Res.drawable.ic_library_cancel),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(error),
                    )
                }
            }
        else if (data.status == LibraryBorrowStatus.available)
            // On the pickup tab, only available items get the show-card button; all other statuses
            // get no bottom row. The outer horizontal padding comes before clip so the pill is
            // inset 20dp. The 12dp inner padding comes after the click so the whole pill responds
            // to a tap.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .clip(stadiumShape)
                    .background(primary)
                    .lightClick { function(ReserveAction.ShowCard) }
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The white-on-primary label and the icon are centred together inside the pill.
                Text(
                    modifier = Modifier,
                    text = stringResource(Res.string.show_library_card),
                    textAlign = TextAlign.Center,
                    color = onPrimary,
                    style = semiBold18
                )
                // This fixed 10dp gap separates label and icon, doing the job the end padding does
                // on the reserving buttons.
                Spacer(Modifier.width(10.dp))
                // The icon is tinted with the surface colour so it matches the onPrimary text on
                // the filled button.
                Image(
                    painter = painterResource(Res.drawable.ic_library_show_card),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(surface),
                )
            }

        // This zero-size item still receives the column's 12dp spacedBy gap, so the last row
        // always has 12dp of space below it inside the card.
        Spacer(Modifier)  // padding bottom
    }
}

@Composable
private fun PagePreview() = PreviewWrapper {
}
