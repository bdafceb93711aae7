/*
 * Shows a library borrowing screen with two pager tabs: one lists books now on loan, the other
 * lists overdue books. Each book appears as a card that may carry a renew button. BookBorrowScreen
 * picks the starting tab from its type argument and reads both lists from the view model. It maps
 * each item to a BookBorrowCell and hands it a renew callback built by BookBorrowRenewClick from
 * the scope, dialog, view model and item. Values emitted by the view model's renewSuccess flow go
 * to BookBorrowRenewCollector, which gets the same dialog. Tab taps and pager swipes share one
 * pager state, so the highlighted tab follows the visible page.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.borrow

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.close
import briraren.composeapp.generated.resources.empty_bookmark
import briraren.composeapp.generated.resources.empty_list
import briraren.composeapp.generated.resources.ic_library_renew_book
import briraren.composeapp.generated.resources.library_book_author
import briraren.composeapp.generated.resources.library_book_vol
import briraren.composeapp.generated.resources.library_borrow_barcode_number
import briraren.composeapp.generated.resources.library_borrow_call_number
import briraren.composeapp.generated.resources.library_borrow_renew_count
import briraren.composeapp.generated.resources.library_borrow_return_date
import briraren.composeapp.generated.resources.library_borrow_start_barrow_date
import briraren.composeapp.generated.resources.library_borrow_status
import briraren.composeapp.generated.resources.library_borrow_tab_borrowing
import briraren.composeapp.generated.resources.library_borrow_tab_overdue
import briraren.composeapp.generated.resources.library_borrow_title
import briraren.composeapp.generated.resources.renew_book
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.BookBorrowItem
import tw.gov.dordador.imc.newtaipay.model.LibraryBorrowStatus
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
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
import tw.gov.dordador.imc.newtaipay.ui.base.theme.petShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.library.book.LibraryInfoCell
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * Composes the app bar, the tab strip and the pager. Its type parameter only chooses which page is
 * shown first and does not filter any list.
 */
@Composable
fun BookBorrowScreen(
    type: BookBorrowType = BookBorrowType.Borrowing,
    viewModel: BookBorrowViewModel = koinViewModel()
) {
    // Captured here because a CompositionLocal can only be read inside composition. The collector
    // and the renew click handlers run later, outside it, so they receive this dialog as an
    // argument.
    val dialog = LocalCustomDialog.current
    // The order of this list sets the page indices: 0 is borrowing and 1 is overdue. The
    // initialPage choice below and the index branch in the pager both assume this order.
    val borrowTabs = listOf(
        stringResource(Res.string.library_borrow_tab_borrowing),
        stringResource(Res.string.library_borrow_tab_overdue)
    )
    // Borrowing starts on page 0 and any other type starts on page 1. The page count comes from
    // the tab list, so it is 2 here.
    val pagerState = rememberPagerState(
        initialPage = if (type == BookBorrowType.Borrowing) 0 else 1,
        pageCount = { borrowTabs.size }
    )
    // This scope is cancelled when the screen leaves composition. It drives tab scrolling and is
    // also handed to every renew click handler.
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the collector starts once and lives as long as this screen stays composed.
    LaunchedEffect(Unit) {
        // collect suspends for as long as the flow is active, and each emission goes to
        // BookBorrowRenewCollector. Because the effect key is Unit, the dialog and view model
        // captured on the first run are kept, even if later recompositions supply different ones.
        viewModel.renewSuccess.collect(BookBorrowRenewCollector(dialog, viewModel))
    }
    BaseColumnViewWrapper(viewModel, surfaceVariantPrime) {
        DefaultAppBar(stringResource(Res.string.library_borrow_title), true)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(surface),
            contentAlignment = Alignment.TopStart
        ) {
            // A Box draws its children in order, so this bottom-aligned divider is drawn first and
            // the tab row paints over it.
            HorizontalDivider(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                thickness = 1.dp,
                color = outline
            )
            TextTab(
                modifier = Modifier.padding(horizontal = 8.dp),
                selectedIndex = pagerState.currentPage,
                tabs = borrowTabs
            ) {
                // scrollToPage is a suspend function, so it needs a coroutine. It jumps straight
                // to the tapped index, passed as it, without animating the swipe.
                scope.launch {
                    pagerState.scrollToPage(it)
                }
            }
        }
        HorizontalPager(
            state = pagerState, modifier = Modifier.fillMaxSize()
        ) { index ->
            val list = when (index) {
                0 -> {
                    viewModel.borrowingList
                }

                else -> {
                    viewModel.overdueList
                }
            }
            // An empty list shows the empty placeholder across the whole page instead of a blank
            // LazyColumn.
            if (list.isEmpty()) {
                EmptyView(
                    title = stringResource(Res.string.empty_list),
                    modifier = Modifier.fillMaxSize(),
                    image = Res.drawable.empty_bookmark
                )
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 18.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each card gets its own click handler built around its own item, so a renew
                    // tap acts on that card's book.
                    items(list) { data ->
                        BookBorrowCell(data = data, onRenewClick = BookBorrowRenewClick(scope, dialog, viewModel, data))
                    }
                    // This zero-size trailing item still takes one more spacedBy gap. The last
                    // card therefore ends 12dp plus the 16dp vertical content padding, 28dp in
                    // all, above the list's bottom edge.
                    item {
                        Spacer(modifier = Modifier)
                    }
                }
            }
        }
    }
}

/**
 * A stateless card for one borrowed book. It only reads fields from data and reports renew taps
 * through onRenewClick, leaving the renew logic to the caller.
 */
@Composable
fun BookBorrowCell(data: BookBorrowItem, onRenewClick: () -> Unit) {
    // The shadow is applied before the clip so it is not cut off. The background comes after the
    // clip, so the white fill follows the rounded listCardShape corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(listCardShape, petShadow, 4.dp, 1.dp, 0.dp)
            .clip(listCardShape)
            .background(surface),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives this column all the width left after the status column. Long titles
            // wrap here instead of pushing the status text off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Clip, then background, then padding puts the 6dp by 2dp padding inside the
                // colored pill, so the tag color surrounds the text.
                Text(
                    modifier = Modifier
                        .clip(libraryTagShape)
                        .background(primary)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    text = data.typeText,
                    color = secondaryVariant100,
                    style = semiBold12
                )
                Text(
                    text = data.bookName,
                    color = primary,
                    style = medium18
                )
            }
            Column(
                modifier = Modifier.padding(top = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(Res.string.library_borrow_status),
                    color = onSurfaceVariantUnedit600,
                    style = medium12
                )
                // The status text is drawn in the error color only when the status equals overdue.
                // Every other status uses the dark gray.
                Text(
                    text = data.statusText,
                    color = if (data.status == LibraryBorrowStatus.overdue)
                        error
                    else
                        onSurfaceVariantDarkGray700,
                    style = medium14,
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The volume row is left out when volumeNumber is empty or only whitespace. The author
            // row is always shown, even if it is blank.
            if (data.volumeNumber.isNotBlank()) {
                LibraryInfoCell(
                    title = stringResource(Res.string.library_book_vol),
                    value = data.volumeNumber,
                    modifier = Modifier
                )
            }
            LibraryInfoCell(
                title = stringResource(Res.string.library_book_author),
                value = data.authors,
                modifier = Modifier
            )
        }
        // This 1.6dp divider is thicker than the 1dp dividers below it, setting off the title and
        // author section from the catalogue numbers.
        HorizontalDivider(thickness = 1.6.dp, color = outlinePrimeFocus)
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The format resource takes itemNumber as its argument and substitutes it into the
            // localized barcode label.
            Text(
                text = stringResource(Res.string.library_borrow_barcode_number, data.itemNumber),
                color = onSurfaceVariantUnedit600,
                style = medium14
            )
            Text(
                text = stringResource(Res.string.library_borrow_call_number, data.callNumber),
                color = onSurfaceVariantUnedit600,
                style = medium14
            )
        }
        HorizontalDivider(thickness = 1.dp, color = outline)
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The start and due dates are inserted into their format strings as given, with no
            // date formatting done here.
            Text(
                text = stringResource(Res.string.library_borrow_start_barrow_date, data.startDate),
                color = onSurfaceVariantUnedit600,
                style = medium14
            )
            Text(
                text = stringResource(Res.string.library_borrow_return_date, data.dueDate),
                color = onSurfaceVariantUnedit600,
                style = medium14
            )
        }
        // When hiddenRenew is true, the divider, the renew count and the button are all omitted,
        // so the card ends after the date section.
        if (!data.hiddenRenew) {
            HorizontalDivider(thickness = 1.dp, color = outline)
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    text = stringResource(Res.string.library_borrow_renew_count, data.renewCount),
                    color = onSurfaceVariantUnedit600,
                    style = medium14
                )
                // lightClick sits after the clip and background and before the padding. So the
                // 12dp padding is part of the tappable pill and not outside it.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(stadiumShape)
                        .background(secondary)
                        .lightClick { onRenewClick.invoke() }
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier,
                        text = stringResource(Res.string.renew_book),
                        textAlign = TextAlign.Center,
                        color = onPrimary,
                        style = semiBold18
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The icon is decorative next to the renew text, so it has no content
                    // description. It is tinted with the surface color to match the text on the
                    // secondary background.
                    Image(
                        painter = painterResource(Res.drawable.ic_library_renew_book),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(surface)
                    )
                }
            }
        }
        // This zero-size spacer takes one more 12dp spacedBy gap. That leaves 12dp of empty space
        // at the bottom of every card, below either the dates or the renew button.
        Spacer(
            modifier = Modifier
        )
    }
}

/**
 * Renders the screen in light and dark themes using the default arguments: the borrowing tab and a
 * koinViewModel-supplied view model.
 */
@PreviewLightDark
@Composable
private fun PagePreview() {
    PreviewWrapper {
        BookBorrowScreen()
    }
}
