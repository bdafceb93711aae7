package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.filter_keyword_title
import briraren.composeapp.generated.resources.filter_sort_default
import briraren.composeapp.generated.resources.filter_sort_high_to_low
import briraren.composeapp.generated.resources.filter_sort_low_to_high
import briraren.composeapp.generated.resources.filter_sort_price_title
import briraren.composeapp.generated.resources.input_keyword_placeholder
import briraren.composeapp.generated.resources.search
import tw.gov.dordador.imc.newtaipay.model.ProductSortType
import tw.gov.dordador.imc.newtaipay.ui.base.input.SearchTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clickOutsideToHideKeyboard
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bottomSheetShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

// Bottom sheet with a keyword field and price sort chips; the search button closes the sheet
// and then reports the keyword and the chosen sort type.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PointShopSearchBottomSheet(
    showBottomSheet: MutableState<Boolean>,
    onSearch: (keyword: String, sortType: ProductSortType) -> Unit = { _, _ -> },
) {
    val searchText = remember { mutableStateOf("") }
    val sortState = remember { mutableStateOf(ProductSortType.default_) }
    // Starts at the default sort; both values live only while this composable stays in
    // composition, so a fresh sheet opens with an empty keyword and the default sort.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    // Swiping or tapping the scrim only clears the flag and never calls onSearch, so edits made
    // before that are dropped.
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
        val manager = LocalFocusManager.current

        // Clears focus and hides the sheet, then runs onDismissed.
        fun dismiss(onDismissed: () -> Unit) {
            // Focus is cleared before hiding so the keyboard closes together with the sheet.
            manager.clearFocus()
            scope.launch {
                sheetState.hide()
            }.invokeOnCompletion {
                // The completion handler also runs if hide() is cancelled, so the flag is cleared
                // only when the sheet is really gone.
                if (!sheetState.isVisible) {
                    showBottomSheet.value = false
                }
                // Runs whether or not the hide finished, so onSearch can fire while the sheet is
                // still showing.
                onDismissed()
            }
        }

        // Content insets are zeroed on the sheet, so the navigation bar inset is applied here once
        // instead.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .wrapContentHeight()
                .clickOutsideToHideKeyboard(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A weight without fill lets this part shrink and scroll when the content is taller
            // than the sheet, keeping the divider and search button on screen.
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
                // The text is kept in searchText itself; nothing is searched until the button is
                // pressed.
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

                // List order sets the chip order; each label maps to the sort type sent to
                // onSearch.
                val list = listOf(
                    stringResource(Res.string.filter_sort_default) to ProductSortType.default_,
                    stringResource(Res.string.filter_sort_high_to_low) to ProductSortType.desc,
                    stringResource(Res.string.filter_sort_low_to_high) to ProductSortType.asc,
                )
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Only the chip whose type equals sortState is marked, so exactly one is
                    // selected at a time.
                    list.forEach { pair ->
                        Tag(
                            text = pair.first,
                            selected = sortState.value == pair.second,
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

            HorizontalDivider(
                thickness = 1.dp,
                color = outlineVariant,
            )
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
                            dismiss {
                                // Reads the state when the hide completes, so the values are the
                                // latest ones at that moment.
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
