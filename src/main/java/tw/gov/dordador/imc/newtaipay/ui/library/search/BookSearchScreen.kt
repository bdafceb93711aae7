/*
 * Builds the book search screen: a keyword row, an optional filter bottom sheet and a paged list
 * of book cards, all driven by one BookSearchViewModel. Typing and submitting a search calls
 * model.search(), and scrolling near the end of the list calls model.loadMore(). The filter sheet
 * edits temporary selections: each picker opens a child page whose result comes back as a JSON
 * string under "selectedItem". That string is decoded and stored in the temp field named by
 * model.currentSelection, so that value must match the picker that was opened. Confirming the
 * sheet calls updateData and then search.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.empty_search
import briraren.composeapp.generated.resources.ic_library_bookmark
import briraren.composeapp.generated.resources.add_to_bookmark
import briraren.composeapp.generated.resources.detail
import briraren.composeapp.generated.resources.empty_no_book
import briraren.composeapp.generated.resources.library_book_author
import briraren.composeapp.generated.resources.library_book_publish_year
import briraren.composeapp.generated.resources.library_book_publisher
import briraren.composeapp.generated.resources.library_reserve_can_reserve_amount
import briraren.composeapp.generated.resources.library_search_title
import tw.gov.dordador.imc.newtaipay.model.SearchBookItem
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.BookFilterBottomSheet
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.SearchRow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData
import tw.gov.dordador.imc.newtaipay.ui.base.state.rememberLoadMoreState
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.libraryTagShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.petShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.ui.library.book.LibraryInfoCell
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull
import tw.gov.dordador.imc.newtaipay.utils.orDash
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * The model defaults to a Koin-provided instance, so callers and the preview can invoke the screen
 * without arguments.
 */
@Composable
fun BookSearchScreen(model: BookSearchViewModel = koinViewModel()) {
    val navController = LocalRootNavController.current
    val scope = rememberCoroutineScope()
    val dialog = LocalCustomDialog.current
    val focusManager = LocalFocusManager.current

    // 監聽 list 滑到底部事件
    val listState = rememberLazyListState()
    // loadMore is a state derived from listState; only its value is read, as the key of the effect
    // below.
    val loadMore = rememberLoadMoreState(listState)

    // The effect restarts whenever the value changes, but only a switch to true loads data. A
    // value that stays true does not trigger again until it drops to false and rises once more.
    LaunchedEffect(loadMore.value) {
        // 滑到底部，呼叫 loadMore() 載入下一幾筆資料
        if (loadMore.value) {
            model.loadMore()
        }
    }

    // Handle UI Events
    LaunchedEffect(Unit) {
        // Keyed on Unit, so one collector runs for the lifetime of this composition; the collector
        // gets the dialog host so view-model events can be shown as dialogs.
        model.uiEvent.collect(BookSearchEventCollector(dialog))
    }

    // 從子頁面回傳資料
    navController.ObserveNavResult<String>("selectedItem") {
        // A result that cannot be decoded as SelectionData yields null and is ignored, leaving
        // every temp selection unchanged.
        val selectItem = it.decodeFromStringOrNull<SelectionData>()

        if (selectItem != null) {
            // The when covers the three selection types and writes to the temp field of the
            // current type only; the applied values change only when the sheet is confirmed.
            when (model.currentSelection.value) {
                BookSearchSelectionType.Library -> model.tempLibrary.value = selectItem
                BookSearchSelectionType.KeywordType -> model.tempKeywordType.value = selectItem
                BookSearchSelectionType.Sort -> model.tempSortType.value = selectItem
            }
        }
    }

    // The wrapper receives the model and lays out the app bar, search row, content and sheet in
    // order as a column on the theme background.
    BaseColumnViewWrapper(viewModel = model, background) {
        DefaultAppBar(
            title = stringResource(Res.string.library_search_title)
        )

        // The row edits model.keyword directly. In onFilterClick, setTempData is called before the
        // sheet flag turns true, so the temp fields are prepared before the sheet is first drawn.
        SearchRow(
            state = model.keyword,
            showFilter = true,
            modifier = Modifier
                .fillMaxWidth()
                .background(surface)
                .padding(horizontal = 10.dp, vertical = 12.dp),
            onFilterClick = {
                model.setTempData()
                model.showBottomSheet.value = true
            },
            onSearch = {
                focusManager.clearFocus()
                if (model.keyword.value.isBlank() && model.selectedLibrary.value.id == null) {
                    //需要選擇一個關鍵字或單位
                    scope.launch { SearchEmptyAlert(dialog).show() }
                } else {
                    // Reached when the keyword has non-blank text or the selected library has a
                    // non-null id. For example, a keyword of three spaces with a library whose id
                    // is null shows the alert instead, and no search runs. Focus is cleared first
                    // in both branches.
                    model.search()
                }
            }
        )

        // An empty book list shows the empty view, both before any search and when a search
        // returns nothing; the LazyColumn and its listState are not composed then.
        if (model.bookList.isEmpty()) {
            EmptyView(
                title = stringResource(Res.string.empty_no_book),
                modifier = Modifier.fillMaxSize(),
                image = Res.drawable.empty_search
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(
                    horizontal = 18.dp, vertical = 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Items have no explicit key, so they are tracked by position. Each handler is
                // remembered with scope, dialog, model, item and navController as keys, so a new
                // handler is built only when one of these changes.
                items(model.bookList) { currentItem ->
                    BookCell(currentItem, onAction = remember(scope, dialog, model, currentItem, navController) {
                        BookCellActionHandler(scope, dialog, model, navController, currentItem)
                    })
                }

                if (model.bookList.isNotEmpty()) {
                    // Appends one extra item after the last book.
                    item(content = ComposableSingletonsBookSearchScreen.spacerItem)
                }
            }
        }


        // The sheet stays composed while showBottomSheet is true; the closing logic lies in the
        // sheet and view model, not here.
        if (model.showBottomSheet.value) {
            // Each picker launches a selection action in the screen scope; its choice returns
            // through the "selectedItem" result handled above.
            BookFilterBottomSheet(viewModel = model,
                onTypeClick = {
                    scope.launch { KeywordTypeSelectionAction(model, navController).show() }
                },
                onLibraryClick = {
                    val libraryList =
                        (model.libraryList.map { SelectionData(id = it.id, title = it.name) }).toMutableList()
                    libraryList.add(0, model.defaultLibrary)
                    scope.launch {
                        // The list passed here is the library list mapped to SelectionData, with
                        // defaultLibrary inserted at index 0. For example, two libraries give
                        // three entries with the default first.
                        LibrarySelectionAction(libraryList, model, navController).show()
                    }
                },
                onSortClick = {
                    scope.launch { SortTypeSelectionAction(model, navController).show() }
                },
                onConfirm = {
                    model.updateData()
                    model.search()
                }) {
            }
        }

    }
}


/**
 * Draws one search result as a shadowed card with a bookmark pill and a detail button. Both report
 * to onAction, which does nothing by default, so the card can also be drawn without handlers.
 */
@Composable
internal fun BookCell(item: SearchBookItem, onAction: (BookCellAction) -> Unit = {}) {
    // The shadow is applied before clip so it falls outside the clipped card; the surface
    // background is painted inside the clipped shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(listCardShape, petShadow, 4.dp, 1.dp, 0.dp)
            .clip(listCardShape)
            .background(surface),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) lets the tag and title take the width left over after the bookmark pill,
            // so long titles wrap instead of pushing the pill out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.typeText,
                    modifier = Modifier
                        .clip(libraryTagShape)
                        .background(primary)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    style = semiBold12,
                    color = secondaryVariant100
                )
                Text(
                    text = item.title,
                    style = medium18,
                    color = primary,
                )
            }

            // Border, clip and background come before darkClick, and the inner padding comes after
            // it, so the whole padded pill inside the stadium shape responds to taps.
            Row(
                modifier = Modifier.padding(top = 10.dp)
                    .border(width = 1.dp, color = outlineVariant, shape = stadiumShape)
                    .clip(stadiumShape)
                    .background(surface)
                    .darkClick { onAction(BookCellAction.Bookmark) }
                    .padding(
                        horizontal = 12.dp, vertical = 9.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(Res.string.add_to_bookmark),
                    color = onSurfaceVariantDarkGray700,
                    style = medium14
                )
                Image(
                    painter = painterResource(Res.drawable.ic_library_bookmark),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    colorFilter = ColorFilter.tint(secondary)
                )
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Authors are joined with a bare comma, e.g. ["A", "B"] becomes "A,B"; an empty list
            // joins to an empty string before orDash is applied.
            LibraryInfoCell(
                stringResource(Res.string.library_book_author),
                item.authors.joinToString(",").orDash()
            )
            LibraryInfoCell(
                stringResource(Res.string.library_book_publisher),
                item.publishers.joinToString(",").orDash()
            )

            // The year goes through orDash and is then inserted as the format argument of the
            // publish-year string resource.
            Text(
                text = stringResource(
                    Res.string.library_book_publish_year,
                    item.year.orDash()
                ),
                style = medium14,
                color = onSurfaceVariantUnedit600,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(surfaceVariantGray)
                .padding(6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.library_reserve_can_reserve_amount),
                color = onSurfaceVariantUnedit600,
                style = medium12
            )
            // The count is shown as a raw number via a string template, with no grouping or
            // localisation.
            Text(
                text = "${item.onshelfItemCount}",
                color = onSurfaceVariantDarkGray700,
                style = medium14
            )
        }

        // The detail button spans the card width minus 20dp on each side, and the same modifier
        // order as the bookmark pill puts the tap area inside the stadium shape.
        Text(
            text = stringResource(Res.string.detail),
            color = onSurfaceVariantDarkGray700,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .border(width = 1.dp, color = outlineVariant, shape = stadiumShape)
                .clip(stadiumShape)
                .background(surface)
                .darkClick { onAction(BookCellAction.Detail) }
                .padding(12.dp),
            style = semiBold18
        )

        // This spacer has no size, but the parent column's 12dp spacedBy still adds a gap before
        // it, which leaves bottom space under the detail button.
        Spacer(modifier = Modifier)

    }
}

@Preview
@Composable
private fun PagePreview() {
    // The preview calls the screen with its default Koin view model inside PreviewWrapper.
    PreviewWrapper {
        BookSearchScreen()
    }
}
