package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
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

@Composable
fun BookFilterBottomSheet(
    viewModel: BookSearchViewModel,
    onTypeClick: () -> Unit = {},
    onLibraryClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // Skipping the partial state makes the sheet open fully expanded, and hide() goes straight to
    // hidden.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The status bar padding plus 24dp keeps the sheet below the status bar. The content insets
    // are zeroed, so the inner Column applies the navigation bar padding itself.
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
        // This padding is needed because contentWindowInsets is zero. Without it the buttons would
        // sit under the navigation bar.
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
            val focusManager = LocalFocusManager.current
            // The error flag lives only in this composition. It starts false each time the sheet
            // enters composition and is not saved across configuration changes.
            val inputError = remember { mutableStateOf(false) }
            // Hides the sheet and closes it in the view model once it is no longer visible.
            val dismiss =
                remember(scope, state, viewModel) {
                    {
                        scope
                            .launch { state.hide() }
                            .invokeOnCompletion {
                                // invokeOnCompletion also runs when hide() is cancelled, for
                                // example when the user drags the sheet back. The flag is cleared
                                // only if the sheet really ended up hidden.
                                if (!state.isVisible) {
                                    viewModel.showBottomSheet.value = false
                                }
                            }
                    }
                }

            // A weight without fill lets this scroll area shrink when the sheet is short of room,
            // so the divider and buttons stay visible. It does not stretch when the content is
            // short.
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
                // Any edit clears the empty-search error, even if the new text is still blank.
                SearchTextField(
                    text = viewModel.tempKeyword,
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
                // The remember has no keys, so this tracks the tempKeywordType state it read
                // first. The title is recomputed only when that state changes.
                val keywordTypeName = remember { derivedStateOf { viewModel.tempKeywordType.value.title } }

                NextPageBorderDropDown(
                    value = keywordTypeName,
                    onClick = {
                        scope.launch {
                            // hide() suspends until the hide animation ends and throws if
                            // interrupted, so focus is cleared and onTypeClick runs only once the
                            // sheet is fully hidden. Unlike dismiss, this leaves showBottomSheet
                            // unchanged.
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
                val libraryName = remember { derivedStateOf { viewModel.tempLibrary.value.title } }

                NextPageBorderDropDown(
                    value = libraryName,
                    onClick = {
                        scope.launch {
                            // Same order as the keyword type picker: hide, clear focus, then
                            // onLibraryClick. An interrupted hide skips the rest.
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
                val sortTypeName = remember { derivedStateOf { viewModel.tempSortType.value.title } }

                NextPageBorderDropDown(
                    value = sortTypeName,
                    onClick = {
                        scope.launch {
                            // Same order as the other pickers: hide, clear focus, then
                            // onSortClick.
                            state.hide()
                            focusManager.clearFocus()
                            onSortClick()
                        }
                    },
                )

                Spacer(modifier = Modifier.height(16.dp))
            }

            // The divider and button row sit outside the scrolling Column, so they stay fixed
            // while the fields scroll.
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
                Text(
                    modifier =
                        Modifier
                            .border(1.dp, outlineVariant, stadiumShape)
                            .clip(stadiumShape)
                            .background(color = surface)
                            .lightClick {
                                // As with confirm, onCancel runs before the hide animation has
                                // finished.
                                dismiss()
                                onCancel()
                            }.padding(horizontal = 16.dp, vertical = 12.dp),
                    text = stringResource(Res.string.back),
                    textAlign = TextAlign.Center,
                    letterSpacing = 1.sp,
                    style = bold18,
                    color = onSurfaceVariantDarkGray700,
                )
                // This button takes the remaining row width, while the back button keeps its
                // content width.
                Text(
                    modifier =
                        Modifier
                            .weight(1f, true)
                            .clip(stadiumShape)
                            .background(color = primary)
                            .lightClick {
                                // A keyword or a library is required before searching.
                                if (viewModel.tempKeyword.value.isBlank() && viewModel.tempLibrary.value.id == null) {
                                    // A blank keyword (whitespace only counts as blank) with no
                                    // library id shows the error and keeps the sheet open.
                                    inputError.value = true
                                } else {
                                    // dismiss only launches the hide, so onConfirm runs while the
                                    // sheet is still animating out.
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
