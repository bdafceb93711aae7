/*
 * Composables that build the app's modal bottom sheets. The HTML, text, barcode, QR code, web page
 * and serial code sheets hand a title, a `MutableState<Boolean>` visibility flag and their body to
 * `CloseBottomSheet`. The book filter, point shop search and point redeem sheets each build a
 * `ModalBottomSheet` with `skipPartiallyExpanded = true` on their own. Those three close by
 * launching `hide()` on a remembered coroutine scope, and they clear their visibility flag only in
 * `invokeOnCompletion`, once the sheet state reports it is no longer visible. Where a sheet
 * reports a result (search keyword and sort, redeem quantity), the result is read from local or
 * view model state when the hide finishes, not when the button is tapped.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import briraren.composeapp.generated.resources.ic_minus
import briraren.composeapp.generated.resources.ic_plus
import briraren.composeapp.generated.resources.image_minus
import briraren.composeapp.generated.resources.image_plus
import briraren.composeapp.generated.resources.point_shop_detail_max_quantity
import briraren.composeapp.generated.resources.point_shop_detail_point_redeem
import briraren.composeapp.generated.resources.point_shop_detail_redeem_quantity
import briraren.composeapp.generated.resources.point_shop_detail_redeem_title
import briraren.composeapp.generated.resources.point_shop_detail_redeem_total
import briraren.composeapp.generated.resources.redeem
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.AmountView
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.multiplatform.webview.web.WebView
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.back
import briraren.composeapp.generated.resources.filter_keyword_title
import briraren.composeapp.generated.resources.filter_keyword_type_title
import briraren.composeapp.generated.resources.filter_library_title
import briraren.composeapp.generated.resources.filter_sort_type_title
import briraren.composeapp.generated.resources.input_error_search_empty
import briraren.composeapp.generated.resources.input_keyword_placeholder
import briraren.composeapp.generated.resources.search
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.input.NextPageBorderDropDown
import tw.gov.dordador.imc.newtaipay.ui.base.input.SearchTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clickOutsideToHideKeyboard
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bottomSheetShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.library.search.BookSearchViewModel
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import briraren.composeapp.generated.resources.filter_sort_default
import briraren.composeapp.generated.resources.filter_sort_high_to_low
import briraren.composeapp.generated.resources.filter_sort_low_to_high
import briraren.composeapp.generated.resources.filter_sort_price_title
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import androidx.compose.material3.SheetState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.PointShopDetailViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import io.github.alexzhirkevich.qrose.oned.BarcodeType
import tw.gov.dordador.imc.newtaipay.utils.Utils
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.graphics.StrokeCap
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.rememberWebViewState
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.buildAnnotatedString
import briraren.composeapp.generated.resources.copy
import briraren.composeapp.generated.resources.ic_copy
import org.jetbrains.compose.resources.painterResource
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal32
import tw.gov.dordador.imc.newtaipay.ui.base.theme.recordCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantPrime
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import androidx.compose.foundation.layout.ColumnScope
import com.multiplatform.webview.web.WebContent
import com.multiplatform.webview.web.WebViewState
import briraren.composeapp.generated.resources.ic_close
import briraren.composeapp.generated.resources.image_close
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import tw.gov.dordador.imc.newtaipay.ui.base.theme.*

// Bottom sheet that renders the given HTML in a web view.
@Composable
fun HtmlBottomSheet(
    showBottomSheet: MutableState<Boolean>,
    title: String,
    data: String
) {
    // The positional `false` goes to `CloseBottomSheet`'s second parameter, which
    // `BigBarcodeBottomSheet` and `QrCodeBottomSheet` leave at its default and
    // `WebViewBottomSheet` passes by name as `canDrag`.
    CloseBottomSheet(
        title,
        false,
        showBottomSheet,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // `rememberCustomWebViewStateWithHTMLData` remembers its state with no key, so the
            // HTML shown is the `data` from the first composition; a new `data` string passed
            // while the sheet stays composed does not reload the page.
            WebView(
                state = rememberCustomWebViewStateWithHTMLData(data = data),
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

// Bottom sheet that shows the given plain text in a scrollable area.
@Composable
fun InfoBottomSheet(
    showBottomSheet: MutableState<Boolean>,
    title: String,
    data: String
) {
    CloseBottomSheet(
        title,
        false,
        showBottomSheet,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // `verticalScroll` comes before `padding`, so the 20dp sides and the 6dp top and 86dp
            // bottom padding belong to the scrolled content and move with the text instead of
            // staying fixed at the edges.
            Text(
                text = data,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
                    .padding(top = 6.dp, bottom = 86.dp),
                color = onSurfaceVariantDark800,
                style = normal16
            )
        }
    }
}

/**
 * Book search filter sheet that edits `BookSearchViewModel`'s temporary fields (`tempKeyword`,
 * `tempKeywordType`, `tempLibrary`, `tempSortType`) and closes through
 * `viewModel.showBottomSheet`. The three dropdown rows hide the sheet and then call their callback
 * without clearing the flag. Back and Search go through `dismiss`, which does clear it. A swipe or
 * outside tap calls `onCancel` and clears the flag at once. Search is refused, with an error under
 * the field, when the keyword is blank and no library id is set.
 */
@Composable
fun BookFilterBottomSheet(
    viewModel: BookSearchViewModel,
    onTypeClick: () -> Unit = {},
    onLibraryClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // `skipPartiallyExpanded = true` opens the sheet fully expanded, so `hide()` takes it straight
    // to hidden with no half-height stop in between.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope follows this composable's lifetime. Hide coroutines launched on it are cancelled
    // if the sheet leaves composition, and their completion handlers then get a cancellation
    // cause.
    val scope = rememberCoroutineScope()
    // Zero `contentWindowInsets` hands inset handling to the content. The inner
    // `navigationBarsPadding` covers the bottom, while `statusBarsPadding` plus 24dp here keep the
    // sheet's top edge clear of the status bar.
    ModalBottomSheet(
        modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(top = 24.dp),
        onDismissRequest = {
            onCancel()
            viewModel.showBottomSheet.value = false
        },
        sheetState = state,
        shape = bottomSheetShape,
        containerColor = surface,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // `wrapContentHeight` on this column, together with the inner column's `weight(1f,
        // false)`, lets the sheet grow with its form until space runs out. The form then scrolls
        // while the divider and buttons stay visible.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .wrapContentHeight()
                    .clickOutsideToHideKeyboard(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Read here so the dropdown handlers can drop keyboard focus from the keyword field
            // after the sheet has hidden.
            val focusManager = LocalFocusManager.current
            // Held locally rather than in the view model, so the error starts off on each new
            // composition of the sheet. Only a refused search sets it, and any edit to the keyword
            // clears it.
            val inputError = remember { mutableStateOf(false) }
            // Hides the sheet and closes it in the view model once it is no longer visible.
            val dismiss =
                remember(scope, state, viewModel) {
                    {
                        // `invokeOnCompletion` runs whether `hide()` finished or was cancelled, so
                        // the `isVisible` check decides whether the flag is cleared. The lambda is
                        // remembered against scope, state and view model, so the Back and Search
                        // handlers share one instance across recompositions.
                        scope
                            .launch { state.hide() }
                            .invokeOnCompletion {
                                if (!state.isVisible) {
                                    viewModel.showBottomSheet.value = false
                                }
                            }
                    }
                }

            // `weight(1f, false)` sizes this column to its content when that fits. When the sheet
            // height is limited it shrinks the column to the space left, and `verticalScroll` then
            // lets the fields scroll.
            Column(
                modifier =
                    Modifier
                        .weight(1f, false)
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = stringResource(Res.string.filter_keyword_title),
                    style = semiBold16,
                    color = onSurfaceVariantUnedit600,
                )
                // Bound directly to `viewModel.tempKeyword`, so typing writes into the view
                // model's temporary keyword. `onValueChange` only clears the empty-search error as
                // soon as the user types.
                SearchTextField(
                    state = viewModel.tempKeyword,
                    modifier = Modifier,
                    placeholder = stringResource(Res.string.input_keyword_placeholder),
                    isError = inputError.value,
                    errorText = stringResource(Res.string.input_error_search_empty),
                    onValueChange = {
                        inputError.value = false
                    },
                )

                Text(
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    text = stringResource(Res.string.filter_keyword_type_title),
                    style = semiBold16,
                    color = onSurfaceVariantUnedit600,
                )
                // `derivedStateOf` re-reads `tempKeywordType.value` on each evaluation, so the
                // dropdown label follows the view model when a picker writes a new type back.
                val keywordTypeName = remember { derivedStateOf { viewModel.tempKeywordType.value.title } }

                NextPageBorderDropDown(
                    text = keywordTypeName,
                    onClick = {
                        scope.launch {
                            // `hide()` suspends until the hide animation ends. Focus is cleared
                            // and `onTypeClick` runs only after that, and not at all if the hide
                            // is cancelled. `viewModel.showBottomSheet` is left unchanged here,
                            // unlike in `dismiss`.
                            state.hide()
                            focusManager.clearFocus()
                            onTypeClick()
                        }
                    },
                )

                Text(
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    text = stringResource(Res.string.filter_library_title),
                    style = semiBold16,
                    color = onSurfaceVariantUnedit600,
                )
                // Same pattern as the keyword type label, but it tracks `tempLibrary`, whose `id`
                // also takes part in the search check below.
                val libraryName = remember { derivedStateOf { viewModel.tempLibrary.value.title } }

                NextPageBorderDropDown(
                    text = libraryName,
                    onClick = {
                        scope.launch {
                            // Same order as the keyword type row: finish hiding, clear focus, then
                            // hand off to `onLibraryClick`, with the visibility flag untouched.
                            state.hide()
                            focusManager.clearFocus()
                            onLibraryClick()
                        }
                    },
                )

                Text(
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    text = stringResource(Res.string.filter_sort_type_title),
                    style = semiBold16,
                    color = onSurfaceVariantUnedit600,
                )
                // Label for the sort dropdown, recomputed from `tempSortType.value` whenever that
                // state changes.
                val sortTypeName = remember { derivedStateOf { viewModel.tempSortType.value.title } }

                NextPageBorderDropDown(
                    text = sortTypeName,
                    onClick = {
                        scope.launch {
                            // Same hide, clear focus, then callback sequence, ending in
                            // `onSortClick`.
                            state.hide()
                            focusManager.clearFocus()
                            onSortClick()
                        }
                    },
                )

                // Leaves 16dp below the last dropdown inside the scrolling area, so the scrolled
                // end does not sit flush against the divider.
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Sits outside the scrolling column, so it and the button row below always stay at the
            // bottom of the sheet.
            HorizontalDivider(thickness = 1.dp, color = outlineVariant)
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 24.dp)
                        .padding(top = 16.dp, bottom = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Modifier order: the border is drawn first, then clip and background fill the
                // stadium shape, and `lightClick` comes before the padding so the whole padded
                // button takes the tap.
                Text(
                    modifier =
                        Modifier
                            .border(1.dp, outlineVariant, stadiumShape)
                            .clip(stadiumShape)
                            .background(color = surface)
                            .lightClick {
                                // `dismiss()` only launches the hide and returns at once, so
                                // `onCancel` runs while the sheet is still animating away.
                                dismiss()
                                onCancel()
                            }.padding(horizontal = 16.dp, vertical = 12.dp),
                    text = stringResource(Res.string.back),
                    textAlign = TextAlign.Center,
                    letterSpacing = 1.sp,
                    style = bold18,
                    color = onSurfaceVariantDarkGray700,
                )
                // `weight(1f, true)` gives the Search button all the row width left after the Back
                // button and the 10dp gap.
                Text(
                    modifier =
                        Modifier
                            .weight(1f, true)
                            .clip(stadiumShape)
                            .background(color = primary)
                            .lightClick {
                                // A keyword or a library is required before searching.
                                if (viewModel.tempKeyword.value.isBlank() && viewModel.tempLibrary.value.id == null) {
                                    // For example, keyword "   " with library id null is refused
                                    // here: `isBlank` counts whitespace as empty. The same keyword
                                    // with a library chosen passes and goes on to search.
                                    inputError.value = true
                                } else {
                                    // As with Back, `onConfirm` is called right after the hide is
                                    // launched, before the sheet has finished hiding.
                                    dismiss()
                                    onConfirm()
                                }
                            }.padding(vertical = 13.dp),
                    text = stringResource(Res.string.search),
                    textAlign = TextAlign.Center,
                    style = bold18,
                    color = onPrimary,
                )
            }
        }
    }
}

// Bottom sheet with a keyword field and price sort chips; the search button closes the sheet
// and then reports the keyword and the chosen sort type.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointShopSearchBottomSheet(
    showBottomSheet: MutableState<Boolean>,
    onSearch: (keyword: String, sortType: ProductSortType) -> Unit = { _, _ -> },
) {
    // Keyword and sort choice live only in this composable. They start as "" and
    // `ProductSortType.default` each time the sheet enters composition and reach the caller only
    // through `onSearch`.
    val searchText = remember { mutableStateOf("") }
    val sortState = remember { mutableStateOf(ProductSortType.default) }
    // Expanded-only sheet state, hidden by the local `dismiss` below.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // A swipe or outside tap only clears the caller's flag; `onSearch` is not called on that path.
    ModalBottomSheet(
        onDismissRequest = {
            showBottomSheet.value = false
        },
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(top = 24.dp),
        sheetState = sheetState,
        shape = bottomSheetShape,
        containerColor = surface,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // Taken from the sheet content's composition, so `dismiss` can close the keyboard before
        // hiding.
        val manager = LocalFocusManager.current

        // Clears focus and hides the sheet, then runs onDismissed.
        fun dismiss(onDismissed: () -> Unit) {
            // Focus is cleared before the hide starts, so the keyboard closes first rather than
            // after the animation.
            manager.clearFocus()
            scope.launch {
                sheetState.hide()
            }.invokeOnCompletion {
                if (!sheetState.isVisible) {
                    // If the hide was cancelled while the sheet was still showing, the flag stays
                    // true and the sheet remains on screen.
                    showBottomSheet.value = false
                }
                // Runs only when the hide finished, so a hide cancelled by a second tap does not
                // run it twice.
                if (it == null) onDismissed()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .wrapContentHeight()
                .clickOutsideToHideKeyboard(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Lets the keyword field and sort chips scroll when the sheet is short, while the
            // Search button row stays fixed below.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(Res.string.filter_keyword_title),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = onSurfaceVariantUnedit600,
                    style = semiBold16,
                )
                // Sets `autoFocus = false`, where `BookFilterBottomSheet` leaves
                // `SearchTextField`'s default. Edits write straight into the local `searchText`.
                SearchTextField(
                    state = searchText,
                    modifier = Modifier,
                    placeholder = stringResource(Res.string.input_keyword_placeholder),
                    autoFocus = false,
                    onValueChange = {},
                )
                Text(
                    text = stringResource(Res.string.filter_sort_price_title),
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    color = onSurfaceVariantUnedit600,
                    style = semiBold16,
                )

                // Label and sort type pairs, rebuilt on each composition. Their order sets the
                // chip order: default, high to low, low to high.
                val list = listOf(
                    stringResource(Res.string.filter_sort_default) to ProductSortType.default,
                    stringResource(Res.string.filter_sort_high_to_low) to ProductSortType.desc,
                    stringResource(Res.string.filter_sort_low_to_high) to ProductSortType.asc,
                )
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // A chip is selected when its type equals `sortState.value`, and a tap writes
                    // its type there. As long as the three types differ, at most one chip shows as
                    // selected.
                    list.forEach { pair ->
                        Tag(
                            text = pair.first,
                            isSelected = sortState.value == pair.second,
                            paddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp),
                            onClick = {
                                sortState.value = pair.second
                            },
                        )
                    }
                }

                // 靠下方的 Space
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                )
            }

            // Separates the scrolling form from the fixed Search button.
            HorizontalDivider(
                thickness = 1.dp,
                color = outlineVariant,
            )
            // Holds the single full-width Search button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp, bottom = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // 確認按鈕
                Text(
                    text = stringResource(Res.string.search),
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .clip(shape = stadiumShape)
                        .background(color = primary)
                        .lightClick {
                            // `onSearch` runs inside the completion handler, so it reads
                            // `searchText` and `sortState` after the hide finishes. For example,
                            // keyword "tea" with high to low gives `onSearch("tea",
                            // ProductSortType.desc)`.
                            dismiss {
                                onSearch(searchText.value, sortState.value)
                            }
                        }
                        .padding(vertical = 14.dp),
                    color = onPrimary,
                    style = bold18,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * Redeem sheet for `PointShopDetailViewModel`'s product. It shows the product, a quantity stepper
 * and the total, and reports the chosen quantity through `onRedeem` after the sheet hides. The
 * quantity and the two derived enable flags live here and are passed down to
 * `pointRedeemBottomSheetContent`, which draws the body. A swipe or outside tap only clears
 * `viewModel.showBottomSheet`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointRedeemBottomSheet(
    viewModel: PointShopDetailViewModel,
    onRedeem: (quantity: Int) -> Unit = {},
) {
    // The quantity starts at 1 and is not tied to the product. It resets only when this composable
    // leaves composition.
    val quantity = remember { mutableStateOf(1) }
    // The unit price is read on each composition and is 0 when there is no product, which makes
    // the total 0.
    val point = viewModel.product?.price ?: 0
    // Enables the minus button only above 1, so the stepper cannot go below one.
    val hasQuantity = remember {
        derivedStateOf {
            pointRedeemBottomSheetQuantity(quantity) > 1
        }
    }
    // Increasing is allowed while below the per-purchase limit, or always when there is no limit.
    val enableIncreaseQuantity = remember {
        derivedStateOf {
            // With a per-purchase limit of 3, quantity 2 gives 3 > 2, so plus stays enabled; at
            // quantity 3 it is disabled. With no limit, plus is always enabled. A limit of 0
            // disables plus from the start.
            if (viewModel.product?.limitQuantityPerPurchase != null) {
                (viewModel.product?.limitQuantityPerPurchase
                    ?: 0) > pointRedeemBottomSheetQuantity(quantity)
            } else {
                true
            }
        }
    }
    // Expanded-only state, shared with the content so the close and redeem buttons can hide the
    // sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Despite the name, this is the whole sheet modifier: full width, below the status bar, with
    // 24dp more at the top.
    val statusBarsPadding = Modifier
        .fillMaxWidth()
        .statusBarsPadding()
        .padding(top = 24.dp)
    // Remembered against the view model so the same lambda is reused. It only clears the flag and
    // never calls `onRedeem`.
    ModalBottomSheet(
        onDismissRequest = remember(viewModel) {
            { viewModel.showBottomSheet.value = false }
        },
        modifier = statusBarsPadding,
        sheetState = sheetState,
        shape = bottomSheetShape,
        containerColor = surface,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // Passes the sheet's `ColumnScope` as `sheetContent`, along with all the state the body
        // needs. The body does its own layout inside a new column.
        pointRedeemBottomSheetContent(
            scope, sheetState, viewModel, hasQuantity, enableIncreaseQuantity, quantity, point, onRedeem,
            this
        )
    }
}

// region [PrivateFun]

// The redeem sheet's content (PointRedeemBottomSheet): close button and title, the scrollable
// product summary with the quantity stepper and total, and the redeem button.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun pointRedeemBottomSheetContent(
    scope: CoroutineScope,
    sheetState: SheetState,
    viewModel: PointShopDetailViewModel,
    hasQuantity: State<Boolean>,
    enableIncreaseQuantity: State<Boolean>,
    quantity: MutableState<Int>,
    point: Int,
    onRedeem: (quantity: Int) -> Unit,
    sheetContent: ColumnScope,
) {
    // The outer column wraps its content height, so the sheet grows with its body until the inner
    // `weight(1f, false)` region has to scroll.
    Column(
        modifier = Modifier
            .background(color = surface)
            .fillMaxWidth()
            .navigationBarsPadding()
            .wrapContentHeight()
            .clickOutsideToHideKeyboard(),
    ) {
        // The close icon and the title are stacked in one box rather than placed in a row, so the
        // title stays centered across the full width whatever the icon's size.
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Closes through the top-level `dismiss` with no callback, so it hides the sheet and
            // clears the flag without redeeming.
            Image(
                painter = painterResource(Res.drawable.ic_close),
                contentDescription = stringResource(Res.string.image_close),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .darkClick { dismiss(scope, sheetState, viewModel) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .size(20.dp),
            )

            Text(
                text = stringResource(Res.string.point_shop_detail_redeem_title),
                modifier = Modifier.align(Alignment.Center),
                color = onSurfaceVariantDarkGray700,
                style = medium16,
            )
        }

        // The product summary, stepper and total scroll here when the sheet is short, while the
        // Redeem button row stays below.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // `IntrinsicSize.Min` gives the row a bounded height from its children's intrinsic
            // sizes. The right-hand column needs that bounded height for its `weight(1f)` name
            // text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = 16.dp)
                    .padding(top = 28.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The border goes on before size and clip, giving the 135dp square image a 1dp
                // outline in `listCardShape`. A null product passes a null URL.
                ImageLoader(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = outline,
                            shape = listCardShape,
                        )
                        .size(135.dp)
                        .clip(listCardShape),
                    url = viewModel.product?.image,
                    contentScale = ContentScale.Crop,
                )

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 6.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // `weight(1f)` lets the name take the height left above the price row, and
                    // `Ellipsis` cuts off long names that do not fit there.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = viewModel.product?.name.orEmpty(),
                        color = onSurfaceVariantDark800,
                        style = medium20,
                        overflow = TextOverflow.Ellipsis,
                    )


                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(Res.string.point_shop_detail_point_redeem),
                            color = onSurfaceVariantUnedit600,
                            style = normal14,
                        )
                        // Unit price with the product's payment method. Both are null when there
                        // is no product.
                        AmountView(
                            amount = viewModel.product?.price,
                            method = viewModel.product?.paymentMethod,
                        )
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 42.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(storeCardShape)
                        .background(surfaceVariantGray)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(Res.string.point_shop_detail_redeem_quantity),
                        color = onSurfaceVariantDark800,
                        style = medium16,
                    )

                    // With a per-purchase limit, the maximum is shown in the error color and takes
                    // the spare width. Without one, an empty spacer takes that width so the
                    // stepper still sits at the row's end.
                    if (viewModel.product?.limitQuantityPerPurchase != null) {
                        Text(
                            modifier = Modifier.weight(1f),
                            text = stringResource(
                                Res.string.point_shop_detail_max_quantity,
                                viewModel.product?.limitQuantityPerPurchase.toString(),
                            ),
                            color = error,
                            style = medium12,
                        )
                    } else {
                        Spacer(modifier = Modifier.weight(1f))
                    }

                    Row(
                        modifier = Modifier
                            .clip(QAListShape)
                            .background(color = surface)
                            .padding(5.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Turns the disabled gray and loses its click handler when `hasQuantity`
                        // is false, that is, at quantity 1.
                        Image(
                            modifier = Modifier
                                .clip(checkBoxShape)
                                .background(if (hasQuantity.value) primary else onSurfaceVariantDisable100)
                                .ifTrue(hasQuantity.value) {
                                    // For example, a tap at quantity 2 sets 1. `hasQuantity` turns
                                    // false, and the next composition drops the handler.
                                    clickable {
                                        // The handler is attached through
                                        // ifTrue(hasQuantity.value), so the count stays at 1 or
                                        // more.
                                        quantity.value -= 1
                                    }
                                }
                                .size(22.dp)
                                .padding(2.dp),
                            painter = painterResource(Res.drawable.ic_minus),
                            contentDescription = stringResource(Res.string.image_minus),
                            colorFilter = ColorFilter.tint(onPrimary),
                        )

                        // A fixed 28dp width keeps the two buttons from shifting as the count goes
                        // from one digit to two.
                        Text(
                            modifier = Modifier.width(28.dp),
                            text = quantity.value.toString(),
                            color = onSurfaceVariantUnedit600,
                            style = medium14,
                            textAlign = TextAlign.Center,
                        )

                        // Enabled and colored from `enableIncreaseQuantity`, so plus goes gray
                        // once the per-purchase limit is reached.
                        Image(
                            modifier = Modifier
                                .clip(checkBoxShape)
                                .background(if (enableIncreaseQuantity.value) primary else onSurfaceVariantDisable100)
                                .ifTrue(enableIncreaseQuantity.value) {
                                    // With a limit of 3, a tap at quantity 2 sets 3,
                                    // `enableIncreaseQuantity` turns false and the handler is
                                    // removed.
                                    clickable {
                                        // The handler is attached through
                                        // ifTrue(enableIncreaseQuantity.value), so the count never exceeds
                                        // maxLimitQuantity.
                                        quantity.value += 1
                                    }
                                }
                                .size(22.dp)
                                .padding(2.dp),
                            painter = painterResource(Res.drawable.ic_plus),
                            contentDescription = stringResource(Res.string.image_plus),
                            colorFilter = ColorFilter.tint(onPrimary),
                        )
                    }
                }

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(storeCardShape)
                        .background(surfaceVariantGray)
                        .padding(horizontal = 12.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(Res.string.point_shop_detail_redeem_total),
                        color = onSurfaceVariantDark800,
                        style = medium16,
                    )

                    // The total is the quantity times the unit price, for example 3 × 120 = 360,
                    // and it follows every stepper change.
                    AmountView(
                        amount = quantity.value * point,
                        method = viewModel.product?.paymentMethod,
                    )
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // `onRedeem` runs only after the hide completes without cancellation. It reads
            // `quantity.value` then and is called after the flag has been cleared.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .clip(stadiumShape)
                    .background(primary)
                    .lightClick { dismiss(scope, sheetState, viewModel) { onRedeem(quantity.value) } }
                    .padding(vertical = 14.dp),
                text = stringResource(Res.string.redeem),
                color = onPrimary,
                style = bold18,
                textAlign = TextAlign.Center,
            )
        }
    }
}

// Clears focus, hides the sheet after a short delay, then closes it and runs the optional callback.
@OptIn(ExperimentalMaterial3Api::class)
private fun pointShopSearchBottomSheetDismiss(
    manager: FocusManager,
    scope: CoroutineScope,
    state: SheetState,
    showBottomSheet: MutableState<Boolean>,
    function: (() -> Unit)? = null,
) {
    // Clears focus first, then waits 200 ms before starting the hide.
    manager.clearFocus()
    scope.launch {
        delay(200)
        state.hide()
    }.invokeOnCompletion { throwable ->
        if (!state.isVisible) {
            showBottomSheet.value = false
        }
        // `throwable` is not checked, so `function` runs whether the hide finished or was
        // cancelled.
        function?.invoke()
    }
}

// Uncalled helper of another version's search sheet (category and type filters); its types,
// PointSearchCategory and PointSearchType, are nowhere in the tree, so it stays as a comment:
// private fun pointShopSearchBottomSheetOnValues(function: (PointSearchCategory?, PointSearchType?) -> Unit, state: MutableState<PointSearchCategory?>, state1: MutableState<PointSearchType?>
// ) {
//     function.invoke(state.value, state1.value)
// }

private fun <T> pointShopSearchBottomSheetOnPair(state: MutableState<T>, it: Pair<*, T>
) {
    // Stores the pair's second element. The star-projected first element means any label type
    // works, for example `("Low" to asc)` sets the state to `asc`.
    state.value = it.second
}

private fun pointRedeemBottomSheetQuantity(state: MutableState<Int>): Int {
    // Used inside the `derivedStateOf` blocks above. The `.value` read here is still tracked, so
    // those flags recompute when the quantity changes.
    return state.value
}

private fun pointRedeemBottomSheetSetQuantity(state: MutableState<Int>, it: Int) {
    // Writes the quantity directly, with no check against 1 or the per-purchase limit.
    state.value = it
}
// endregion

// Hides the redeem sheet; once hidden, clears the model's flag and runs the optional callback.
@OptIn(ExperimentalMaterial3Api::class)
private fun dismiss(
    scope: CoroutineScope,
    sheetState: SheetState,
    model: PointShopDetailViewModel,
    onDismissed: (() -> Unit)? = null,
) {
    // Used by `pointRedeemBottomSheetContent`. The two-argument local `dismiss` inside
    // `PointShopSearchBottomSheet` has a different signature and is a separate function.
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        if (!sheetState.isVisible) {
            model.showBottomSheet.value = false
        }
        // Runs only when the hide completed, so a hide cancelled by a second tap does not run it
        // twice.
        if (it == null) onDismissed?.invoke()
    }
}

/**
 * Shows `code` as a Code128 barcode turned sideways and enlarged, filling the height
 * `CloseBottomSheet` gives its content.
 */
@Composable
fun BigBarcodeBottomSheet(
    title: String,
    code: String,
    showBottomSheet: MutableState<Boolean>,
) {
    CloseBottomSheet(title, showBottomSheet = showBottomSheet) {
        // `weight(1f)` with the default fill makes the column take all of the sheet body's
        // remaining height, which gives the rotated barcode room to stretch.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Not remembered, so the barcode painter is generated again on every recomposition of
            // this column.
            val image = Utils.getBarCode(code, BarcodeType.Code128, 0.2f)
            // Rotation and scale apply at draw time. `FillWidth` sizes the bars for the unrotated
            // box, then the drawing is turned 90° and enlarged 1.3 times around its center.
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .rotate(90f)
                    .scale(1.3f),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

/**
 * Shows `code` as a QR image of fixed size, centered under the sheet title.
 */
@Composable
fun QrCodeBottomSheet(
    title: String,
    code: String,
    showBottomSheet: MutableState<Boolean>,
) {
    CloseBottomSheet(title, showBottomSheet = showBottomSheet) {
        // `weight(1f, fill = false)` lets the column take only the QR image's height plus its
        // padding when that fits.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .navigationBarsPadding()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Like the barcode, the QR painter is created on each recomposition, not remembered.
            val image = Utils.getQrCode(code)
            // A fixed 240dp square with `Fit`, with 40dp above and 60dp below.
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 40.dp, bottom = 60.dp)
                    .size(240.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * WebView BottomSheet
 * @param title Title text
 * @param url URL
 * @param showBottomSheet show or close bottomSheet
 */
@Composable
fun WebViewBottomSheet(title: String, url: String, showBottomSheet: MutableState<Boolean>) {
    // Passes `canDrag = false` by name, as `HtmlBottomSheet` and `InfoBottomSheet` do by position.
    CloseBottomSheet(
        title = title,
        canDrag = false,
        showBottomSheet = showBottomSheet,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(surface)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Creates the web view state from `url`, and the `WebView` below displays it.
                val state = rememberWebViewState(url)

                // Applied on each recomposition to the same state: JavaScript on, DOM storage on
                // Android, and the surface color behind and under the page on iOS.
                state.webSettings.apply {
                    isJavaScriptEnabled = true
                    androidWebSettings.apply {
                        domStorageEnabled = true
                    }
                    iOSWebSettings.apply {
                        backgroundColor = surface
                        underPageBackgroundColor = surface
                    }
                }
                // The progress bar shows only while the state is `Loading`, and its lambda reads
                // that state's progress. Once loading ends, the bar is removed.
                val loadingState = state.loadingState
                // Show a progress bar while the page is loading
                if (loadingState is LoadingState.Loading) {
                    LinearProgressIndicator(
                        progress = { loadingState.progress },
                        modifier = Modifier.fillMaxWidth(),
                        color = primaryVariant500,
                        trackColor = onSurfaceVariantDisable100,
                        strokeCap = StrokeCap.Round,
                        gapSize = 0.dp,
                    )
                }
                // Fills whatever height the progress bar leaves in the column.
                WebView(state = state, modifier = Modifier.fillMaxSize())
            }
        }
    )
}

/**
 * 機碼 BottomSheet
 * Shows the serial code with a button that copies it to the clipboard.
 */
@Composable
fun SerialBottomSheet(title: String, code: String, showBottomSheet: MutableState<Boolean>) {
    // Taken outside the sheet so the copy button's handler can write to the clipboard.
    val clipboardManager = LocalClipboardManager.current
    CloseBottomSheet(title = title, showBottomSheet = showBottomSheet) {
        // Scrolls when the sheet is short. `weight(1f, false)` keeps it from growing past its
        // content when that fits.
        Column(
            modifier = Modifier
                .weight(1f, false)
                .navigationBarsPadding()
                .fillMaxWidth()
                .verticalScroll(
                    rememberScrollState()
                )
                .padding(vertical = 16.dp, horizontal = 26.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The code is shown in large centered text on its own card, separate from the copy
            // button.
            Text(
                text = code,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(recordCardShape)
                    .background(color = surfaceVariantPrime)
                    .padding(16.dp),
                color = onSurfaceVariantDark800,
                style = normal32,
                textAlign = TextAlign.Center
            )

            // The box lays the copy icon over the right end of `ActionButton`. The 160dp bottom
            // padding adds empty space below the button.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 160.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Copies `code` as a plain `AnnotatedString` with no styling.
                ActionButton(title = stringResource(Res.string.copy), onClick = {
                    clipboardManager.setText(buildAnnotatedString {
                        append(code)
                    })
                })

                // The icon has no click handler of its own. It is only drawn over the button's
                // right end.
                Image(
                    painter = painterResource(resource = Res.drawable.ic_copy),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 16.dp)
                        .size(24.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

/**
 * Sheet body of CloseBottomSheet: a header with a close button and a centered title,
 * followed by the caller's content.
 */
@Composable
internal fun ColumnScope.closeBottomSheetBody(
    text: String,
    content: @Composable ColumnScope.() -> Unit,
    scope: CoroutineScope,
    visibleState: MutableState<Boolean>,
    sheetState: SheetState,
    dismissedState: MutableState<Boolean>,
) {
    // The column wraps its height, so `CloseBottomSheet` callers decide through their own weights
    // whether the content fills the sheet or wraps.
    Column(
        modifier =
            Modifier
                .background(color = surface)
                .fillMaxWidth()
                .navigationBarsPadding()
                .wrapContentHeight()
                .clickOutsideToHideKeyboard(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is centered over the full width with the close icon aligned to the end of the
        // same box.
        Box(
            modifier =
                Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_close),
                contentDescription = stringResource(Res.string.image_close),
                modifier =
                    Modifier
                        .align(Alignment.CenterEnd)
                        .darkClick {
                            // Two separate flags change here. `visibleState` is set true at the
                            // tap, and `dismissedState` is set false only if the sheet is no
                            // longer visible when the hide ends. A hide cancelled while the sheet
                            // is still showing leaves `dismissedState` as it was.
                            visibleState.value = true
                            // Hide the sheet, then drop it once it is no longer visible
                            scope
                                .launch {
                                    sheetState.hide()
                                }.invokeOnCompletion {
                                    if (!sheetState.isVisible) {
                                        dismissedState.value = false
                                    }
                                }
                        }.padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ).size(20.dp),
            )
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = onSurfaceVariantDarkGray700,
                textAlign = TextAlign.Center,
                style = semiBold16,
            )
        }
        // The content runs in this column's `ColumnScope`, so callers' `weight` modifiers, such as
        // `BigBarcodeBottomSheet`'s `weight(1f)`, divide this column's height.
        content.invoke(this)
    }
}

/**
 * Builds a web view state for inline HTML with JavaScript on and, on iOS, an opaque
 * surface-colored background. Because `remember` has no key, the state and its HTML come from the
 * first call and later `data` values are ignored while it stays composed.
 */
@Composable
fun rememberCustomWebViewStateWithHTMLData(data: String): WebViewState {
    val webViewState =
        remember {
            WebViewState(WebContent.Data(data = data)).apply {
                webSettings.apply {
                    isJavaScriptEnabled = true
                    iOSWebSettings.apply {
                        isOpaque = true
                        backgroundColor = surface
                        underPageBackgroundColor = surface
                    }
                }
            }
        }
    return webViewState
}

/**
 * @param isSelected is selected, default false
 * @param padding padding for text
 * @param onClick click event, default empty
 */
@Composable
fun Tag(
    text: String,
    isSelected: Boolean = false,
    paddingValues: PaddingValues,
    onClick: () -> Unit = {}
) {
    // Selected chips use `OnPrimary` text on a `Primary` fill; unselected chips use
    // `OutlineVariant` text on `Surface`.
    val textColor = if (isSelected) OnPrimary else OutlineVariant
    val fontWeight = if (isSelected) FontWeight.W600 else FontWeight.W400
    // The border is drawn before clip and background, and the background color switches with
    // `isSelected` like the border color. `defaultMinSize` keeps short labels at least 72dp wide.
    val modifier = Modifier
        .wrapContentSize()
        .defaultMinSize(minWidth = 72.dp)
        .border(width = 1.4.dp, color = if (isSelected) Primary else OutlineVariant, shape = StadiumShape)
        .clip(StadiumShape)
        .background(if (isSelected) Primary else Surface)

    // darkClick wraps the padding, so the whole padded tag takes the tap, and the padding sits
    // inside the border as the gap around the text.
    Text(
        text = text,
        modifier = modifier
            .darkClick {
                // The tag only reports the tap. Whether it becomes selected depends on the caller
                // passing a new `isSelected`, as `PointShopSearchBottomSheet` does through
                // `sortState`.
                onClick()
            }
            .padding(paddingValues),
        color = textColor,
        fontSize = 18.sp,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center
    )
}

/**
 * Preview that starts with the flag true, so `DragBottomSheet` is composed at once. Tapping the
 * full-size text sets the flag back to true.
 */
@Composable
@Preview(showBackground = true, widthDp = 423, heightDp = 763)
private fun BottomSheetPreview() {
    val state = remember {
        mutableStateOf(true)
    }
    Column(
        modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "TESTSTSETSETSE", modifier = Modifier
                .fillMaxSize()
                .background(Background)
                .darkClick {
                    state.value = true
                }
        )
        if (state.value)
            // Composed only while `state.value` is true, with the same state passed in as its
            // `showBottomSheet` and an empty content block.
            DragBottomSheet(showBottomSheet = state) {

            }

    }
}
