/*
 * Builds the library home page from LibraryViewModel state and routes every tap through one action
 * handler. On entry it asks the view model to load its data and feeds the view model's UI events
 * to an AddSuccessDialogCollector built with the shared dialog. Taps on the entry cards, the count
 * cards, the bookmark header and each bookmark row all call the remembered action lambda with a
 * LibraryActionType. The lambda either navigates on the root nav controller or, for adding a
 * bookmark, launches a coroutine. LibraryEntry, LibraryCount and BookmarkCell share one card
 * styling: clipped shape, surface background, click, then padding.
 */
package tw.gov.dordador.imc.newtaipay.ui.library

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_library_add_bookmark
import briraren.composeapp.generated.resources.ic_library_bookmark
import briraren.composeapp.generated.resources.ic_library_borrowing
import briraren.composeapp.generated.resources.ic_library_can_pick_up
import briraren.composeapp.generated.resources.ic_library_online_card
import briraren.composeapp.generated.resources.ic_library_reserve_list
import briraren.composeapp.generated.resources.ic_library_search_book
import briraren.composeapp.generated.resources.library_borrowing
import briraren.composeapp.generated.resources.library_can_pick_up
import briraren.composeapp.generated.resources.library_check_now
import briraren.composeapp.generated.resources.library_expire
import briraren.composeapp.generated.resources.library_kv
import briraren.composeapp.generated.resources.library_my_bookmark
import briraren.composeapp.generated.resources.library_online_card
import briraren.composeapp.generated.resources.library_reserve_and_borrow
import briraren.composeapp.generated.resources.library_reserve_list
import briraren.composeapp.generated.resources.library_search_book
import briraren.composeapp.generated.resources.library_title
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.library.borrow.BookBorrowType
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.record.BookReserveRecordType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

/**
 * Library home: the card and search entries, the four borrow and reserve counts, and the
 * bookmark list.
 */
@Composable
fun LibraryScreen(
    viewModel: LibraryViewModel = koinViewModel()
) {
    val controller = LocalRootNavController.current
    val dialog = LocalCustomDialog.current
    // The scope is tied to this composition, so an add-bookmark coroutine launched from it is
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so it runs once each time the screen enters composition and not on
    // recomposition; coming back to this page reloads the data.
    LaunchedEffect(Unit) {
        viewModel.fetchData()
    }
    // Kept apart from the fetch because collect suspends until the effect is cancelled; in one
    // block, any call placed after it would never run.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(AddSuccessDialogCollector(dialog, viewModel))
    }

    // Keyed on the four values the lambda captures, so it is rebuilt only when one of them changes
    // and the cards get the same instance across recompositions. The when is the lambda's result,
    // so the compiler requires every LibraryActionType case to be covered.
    val action = remember(controller, scope, dialog, viewModel) {
        { type: LibraryActionType ->
            when (type) {
                LibraryActionType.LibraryCard -> controller.navigate(RootRoute.LibraryCard)
                LibraryActionType.SearchBook -> controller.navigate(RootRoute.BookSearch)
                LibraryActionType.BookmarkList -> controller.navigate(RootRoute.Bookmark)
                // scope.launch returns a Job. The trailing Unit makes this branch yield Unit like
                // the navigate branches, so the lambda's result type stays Unit instead of
                // widening to Any.
                LibraryActionType.AddBookmark -> {
                    scope.launch { libraryScreenActionAddBookmark(dialog, viewModel) }
                    Unit
                }
                LibraryActionType.Borrowing -> controller.navigate(RootRoute.BookBorrow(BookBorrowType.Borrowing))
                LibraryActionType.Overdue -> controller.navigate(RootRoute.BookBorrow(BookBorrowType.Overdue))
                LibraryActionType.Reserving ->
                    controller.navigate(RootRoute.BookReserveRecord(BookReserveRecordType.Reserving))
                LibraryActionType.CanPickUp ->
                    controller.navigate(RootRoute.BookReserveRecord(BookReserveRecordType.CanPickUp))
                is LibraryActionType.BookmarkDetail ->
                    controller.navigate(RootRoute.BookmarkDetail(type.data.id, type.data.name))
            }
        }
    }

    BaseColumnViewWrapper(viewModel, surfaceVariantPrime) {
        DefaultAppBar(stringResource(Res.string.library_title))
        // weight(1f) gives this column the height left below the app bar, and verticalScroll
        // scrolls only its content, so the app bar stays in place.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // FillWidth scales the key visual to the full width and keeps its aspect ratio, so its
            // height follows the image's proportions.
            Image(
                painter = painterResource(Res.drawable.library_kv),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // Each entry card takes weight 1f in this row, so the two cards split the width
            // equally after the 12 dp gap.
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                LibraryEntry(Res.drawable.ic_library_online_card, stringResource(Res.string.library_online_card)) {
                    action(LibraryActionType.LibraryCard)
                }
                LibraryEntry(Res.drawable.ic_library_search_book, stringResource(Res.string.library_search_book)) {
                    action(LibraryActionType.SearchBook)
                }
            }

            Text(
                text = stringResource(Res.string.library_reserve_and_borrow),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = onSurfaceVariantDark800,
                style = semiBold18
            )
            // Read as a nullable value; while it is null, every count below shows 0 through
            // LibraryCount's fallback.
            val data = viewModel.libraryData
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Borrowing and overdue both open BookBorrow and differ only in the BookBorrowType
                // passed to the route.
                LibraryCount(Res.drawable.ic_library_borrowing, stringResource(Res.string.library_borrowing), data?.borrowedCount) {
                    action(LibraryActionType.Borrowing)
                }
                LibraryCount(Res.drawable.ic_library_borrowing, stringResource(Res.string.library_expire), data?.overdueCount) {
                    action(LibraryActionType.Overdue)
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Reserving and can-pick-up both open BookReserveRecord with the matching
                // BookReserveRecordType.
                LibraryCount(Res.drawable.ic_library_reserve_list, stringResource(Res.string.library_reserve_list), data?.reservedCount) {
                    action(LibraryActionType.Reserving)
                }
                LibraryCount(Res.drawable.ic_library_can_pick_up, stringResource(Res.string.library_can_pick_up), data?.availableCount) {
                    action(LibraryActionType.CanPickUp)
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted title takes all the width left of the 24 dp add icon. The whole
                // title area opens the bookmark list, and the icon sits at the right end and
                // starts an add.
                Text(
                    text = stringResource(Res.string.library_my_bookmark),
                    modifier = Modifier.weight(1f).lightClick { action(LibraryActionType.BookmarkList) },
                    color = onSurfaceVariantDark800,
                    style = semiBold18
                )
                Image(
                    painter = painterResource(Res.drawable.ic_library_add_bookmark),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).lightClick { action(LibraryActionType.AddBookmark) }
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(7.dp)
            ) {
                // Each bookmark composes one BookmarkCell directly inside the scrolling column, so
                // every row is built at once. An empty list leaves only the header. A tap passes
                // the whole item, and its id and name go into the BookmarkDetail route.
                viewModel.bookmarkList.forEach { item ->
                    BookmarkCell(item.name) { action(LibraryActionType.BookmarkDetail(item)) }
                }
            }
        }
    }
}

/**
 * A RowScope extension, so weight(1f) can split the parent row. clip comes before background so
 * the fill takes the card shape. The click modifier comes before padding so the padded area is
 * part of the tap target.
 */
@Composable
private fun RowScope.LibraryEntry(icon: DrawableResource, title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .weight(1f)
            .clip(listCardShape)
            .background(surface)
            .lightClick(onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Image(painterResource(icon), null, Modifier.size(32.dp))
        Text(text = title, color = onSurfaceVariantDark800, style = medium16)
    }
}

/**
 * Uses the same weighted card modifiers as LibraryEntry, laid out as a column: a header row, then
 * the count, then a fixed check-now line.
 */
@Composable
private fun RowScope.LibraryCount(icon: DrawableResource, title: String, count: Int?, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .weight(1f)
            .clip(listCardShape)
            .background(surface)
            .lightClick(onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Image(painterResource(icon), null, Modifier.size(24.dp))
            Text(text = title, color = onSurfaceVariantDark800, style = medium14)
        }
        // A null count prints 0. For example, while libraryData is null, every card reads 0
        // instead of being blank.
        Text(text = (count ?: 0).toString(), color = primary, style = semiBold18)
        Text(text = stringResource(Res.string.library_check_now), color = primary, style = medium14)
    }
}

/**
 * One bookmark row; the whole row is the click target.
 */
@Composable
fun BookmarkCell(name: String, onClick: () -> Unit) {
    // Uses the same clip, background, click and padding order as the library cards, but spans the
    // full width because cells stack in a column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(listCardShape)
            .background(surface)
            .lightClick(onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Image(painterResource(Res.drawable.ic_library_bookmark), null, Modifier.size(20.dp))
        // weight(1f) gives the name all the width left after the 20 dp icon and the 8 dp gap, so a
        // long name wraps inside the row instead of pushing past it.
        Text(text = name, modifier = Modifier.weight(1f), color = onSurfaceVariantDark800, style = medium16)
    }
}
