/*
 * Full-screen Compose pickers that let the user choose one SelectionData from a list and hand it
 * back to the previous navigation destination. The SelectionNavData entry point chooses between
 * two layouts. One is a plain list of highlighted rows, with the confirm action in a top app bar.
 * The other is a list of bordered cards with radio buttons, an optional keyword search and a
 * bottom confirm button. Both keep the current choice in remembered state, seeded from the passed
 * default, and match rows to it by id. On confirm, both write the choice as JSON under the
 * "selectedItem" key of the previous back stack entry's saved state and then pop back.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.empty_filter_list_title
import briraren.composeapp.generated.resources.input_keyword_placeholder
import briraren.composeapp.generated.resources.ok
import briraren.composeapp.generated.resources.search
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.TextBtnAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.input.SearchTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlinePrimeFocusDark
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.squareInputShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.BasicRadioButton
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.encodeToStringOrNull

/**
 * Only SelectionViewType.BottomAction gets the card layout with btnTitle and showSearch. Every
 * other view type falls to the plain layout, which is not given data.btnTitle, so its bar button
 * always shows the ok string.
 */
@Composable
fun SelectionScreen(data: SelectionNavData) {
    if (data.viewType == SelectionViewType.BottomAction) {
        BtnSelectionScreen(
            title = data.title,
            btnTitle = data.btnTitle,
            defaultSelectedItem = data.selectedItem,
            list = data.list,
            showSearch = data.showSearch,
        )
    } else {
        // The named arguments match the four-parameter overload below, so this is not a recursive
        // call to the SelectionNavData version.
        SelectionScreen(
            title = data.title,
            list = data.list,
            defaultSelectedItem = data.selectedItem,
        )
    }
}

/**
 * defaultSelectedItem has no default value, so callers must pass it explicitly, even as null.
 */
@Composable
fun SelectionScreen(
    title: String,
    btnTitle: String? = null,
    list: List<SelectionData> = emptyList(),
    defaultSelectedItem: SelectionData?,
) {
    // remember has no key, so the default seeds the selection only on first composition. A later,
    // different defaultSelectedItem does not reset a choice the user has already made.
    val selectedItem = remember { mutableStateOf(defaultSelectedItem) }
    val controller = LocalRootNavController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This shadows the parameter: a null btnTitle becomes the localized ok string.
        val btnTitle = btnTitle ?: stringResource(Res.string.ok)

        // The result is set before popBackStack so it lands on the entry being returned to. With
        // nothing selected, null is stored under the key. If there is no previous entry, nothing
        // is stored, but the screen still pops.
        TextBtnAppBar(title, btnTitle, onBtnClick = {
            // Hand the selection back to the previous screen as JSON
            val serializedJson = selectedItem.value?.encodeToStringOrNull()
            controller.previousBackStackEntry?.savedStateHandle?.set("selectedItem", serializedJson)
            controller.popBackStack()
        })
        LazyColumn {
            // Rows are matched to the selection by id, not by identity. A default item that is a
            // separate object with the same id is still highlighted, and rows that share an id
            // highlight together.
            items(list) { item ->
                val equaled = selectedItem.value?.id == item.id
                // background comes before darkClick so the press effect draws over the row colour.
                // padding comes last so the whole padded row area responds to taps.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(if (equaled) primary else surface)
                        .clip(RectangleShape)
                        .darkClick {
                            // Tapping always selects and never toggles off, so tapping the
                            // highlighted row leaves it selected.
                            selectedItem.value = item
                        }
                        .padding(horizontal = 60.dp, vertical = 14.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = item.title,
                        color = if (equaled) onPrimary else onSurfaceVariantGray400,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                    )
                }
            }
        }
    }
}

@Composable
fun BtnSelectionScreen(
    title: String,
    btnTitle: String? = null,
    defaultSelectedItem: SelectionData? = null,
    list: List<SelectionData> = emptyList(),
    showSearch: Boolean = false,
) {
    // As in the plain layout, the unkeyed remember means only the first defaultSelectedItem is
    // used.
    val selectedItem = remember { mutableStateOf(defaultSelectedItem) }
    val controller = LocalRootNavController.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(surface)
            .navigationBarsPadding()
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DefaultAppBar(title, showArrow = true)

        // The typed text does nothing by itself; only tapping the search label applies it to
        // filterList.
        val searchText = remember { mutableStateOf("") }
        // filterList is remembered without a key. If a new list arrives, the old copy stays shown
        // until the next search tap. When showSearch is false, it is never reassigned.
        val filterList = remember { mutableStateOf(list) }
        if (showSearch) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                SearchTextField(
                    state = searchText,
                    modifier = Modifier.weight(1f),
                    placeholder = stringResource(Res.string.input_keyword_placeholder),
                )

                Text(
                    text = stringResource(Res.string.search),
                    style = semiBold16,
                    modifier = Modifier
                        .clip(squareInputShape)
                        .background(primary)
                        .lightClick {
                            // Each search filters the full list, not the previous result. For
                            // example, " " is blank and restores every item. "Tai" keeps only
                            // titles containing "Tai" with matching case, because contains is
                            // case-sensitive by default.
                            filterList.value = if (searchText.value.isBlank()) {
                                list
                            } else {
                                list.filter {
                                    it.title.contains(searchText.value)
                                }
                            }
                        }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    color = onPrimary,
                )
            }

            HorizontalDivider(
                thickness = 1.dp,
                color = outline,
            )
        }

        // This branch covers both an empty input list and a search with no matches. The selection
        // is kept even when its item is filtered out, so confirming still returns it.
        if (filterList.value.isEmpty()) {
            EmptyView(
                title = stringResource(Res.string.empty_filter_list_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )
        } else {
            // weight(1f) lets the list take the leftover height, which keeps the confirm button
            // pinned at the bottom whether the list is long or empty.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(11.dp),
            ) {
                items(filterList.value) { item ->
                    val equaled = selectedItem.value?.id == item.id
                    // Unavailable items are still listed, with a grey background and grey text.
                    // They can also show as checked when they come in as the default selection.
                    val isAvailable = item.isAvailable

                    // The border is drawn before clip, so the outline follows listCardShape. Its
                    // width of 1.6dp versus 1dp marks the selected card.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                width = if (equaled) 1.6.dp else 1.dp,
                                color = if (equaled) outlinePrimeFocusDark else outlineVariant,
                                shape = listCardShape
                            )
                            .clip(listCardShape)
                            .background(if (isAvailable) surface else onSurfaceVariantDisable100)
                            .ifTrue(isAvailable) {
                                // The click handler is passed to ifTrue together with isAvailable.
                                // Selecting a row here replaces the previous choice, as in the
                                // plain layout.
                                darkClick {
                                    selectedItem.value = item
                                }
                            }
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The radio button gets no click callback; it only mirrors the equaled
                        // state, and taps are handled by the row around it.
                        BasicRadioButton(
                            checked = equaled,
                            modifier = Modifier,
                            size = 22.dp,
                            bgColor = Color.Transparent,
                        )
                        Text(
                            text = item.title,
                            color = if (isAvailable) onSurfaceVariantDarkGray700 else onSurfaceVariantGray400,
                            modifier = Modifier.fillMaxWidth(),
                            style = medium16,
                        )
                    }
                }
            }
        }

        // A null btnTitle falls back to the localized confirm string for this layout.
        val btnTitle = btnTitle ?: stringResource(Res.string.confirm)

        // The first padding sits outside clip and background, so it becomes margin around the
        // stadium-shaped button. The last padding sits inside the click area, so it sets the
        // button's height.
        Text(
            btnTitle,
            color = onPrimary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 18.dp)
                .clip(stadiumShape)
                .background(primary)
                .lightClick {
                    // Hand the selection back to the previous screen as JSON
                    val serializedJson = selectedItem.value?.encodeToStringOrNull()
                    // As in the top-bar variant, a null selection or failed encoding stores null,
                    // and the pop still happens.
                    controller.previousBackStackEntry?.savedStateHandle?.set("selectedItem", serializedJson)
                    controller.popBackStack()
                }
                .padding(vertical = 13.dp),
            style = bold18,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
@Preview
private fun SelectionPreview() {
    PreviewWrapper {
        // With an empty list, this preview renders only the app bar showing "btnTitle" over an
        // empty column.
        SelectionScreen(
            btnTitle = "btnTitle",
            title = "title",
            defaultSelectedItem = null,
            list = listOf(),
        )
    }
}
