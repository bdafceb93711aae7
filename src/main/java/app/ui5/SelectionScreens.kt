/*
 * Shows a picker screen built from navigation data and returns the chosen item to the screen below
 * it. SelectionContent uses viewType to pick one of two layouts. One is a full-page list with an
 * optional search row and a confirm button at the bottom. The other is a list whose confirm button
 * sits beside the title. Both keep the current pick in remembered state, starting from the
 * incoming selection. On confirm, both write the pick into the previous back-stack entry's saved
 * state under "selectedItem" and then pop. decodeNavArgs rebuilds a serializable route object from
 * a back-stack entry's argument bundle and the destination's declared argument types.
 */
package app.ui5

import androidx.compose.foundation.background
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import runtime.ComposeEffects
import app.modifier.noRippleClickable
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.resources.ActionStrings
import app.resources.CoreStringResources
import app.resources.SearchStrings
import app.resources.SelectionStrings
import app.routing.BundleDecoder
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionNavData
import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionViewType

object SelectionScreens {
    @Composable
    fun BottomActionSelection(
        title: String,
        btnTitle: String?,
        selectedItem: SelectionData,
        list: List<SelectionData>,
        showSearch: Boolean
    ) {
        // The pick starts from selectedItem once, because remember has no key; a different
        // selectedItem passed on recomposition does not reset it. Row taps overwrite it, and the
        // confirm button reads it.
        var selected by remember {
            mutableStateOf(selectedItem)
        }
        // The controller is read here in composable scope because the click lambdas below run
        // outside composition and cannot read a CompositionLocal themselves.
        val navController = LocalNavController.current


        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background)
                .navigationBarsPadding()
                .imePadding()
        ) {
            ValueProber.caption(title, true)
            val searchText = remember { mutableStateOf("") }
            // These are the rows actually shown. They start as the list from first composition and
            // change only when the search button is pressed, not while typing.
            var filteredList by remember { mutableStateOf(list) }

            if (showSearch) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ComposeEffects.SearchField(
                        searchText,
                        Modifier.weight(1f),
                        StringResolver.resolve(SearchStrings.placeholder)
                    )
                    Text(
                        text = StringResolver.resolve(ActionStrings.search),
                        modifier = Modifier
                            .clip(AppShapes.small)
                            .background(AppColors.primary)
                            .noRippleClickable {
                                // The match is a case-sensitive substring test on name, and an
                                // empty query matches every item. For names "Apple" and "apricot"
                                // with query "Ap", only "Apple" remains.
                                filteredList = list.filter { it.name.contains(searchText.value) }
                            }
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        color = AppColors.onPrimary,
                        style = AppTypography.buttonSmall
                    )
                }
                HorizontalDivider(thickness = 1.dp, color = AppColors.divider)
            }
            // The placeholder appears when the incoming list is empty or the last search matched
            // nothing.
            if (filteredList.isEmpty()) {
                MessageCards.showPlaceholder(
                    StringResolver.resolve(CoreStringResources.empty),
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                )
            } else {
                // weight(1f) on this list, and on the placeholder in the other branch, takes the
                // remaining height so the confirm button stays at the bottom of the column.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(11.dp)
                ) {
                    items(filteredList) { item ->
                        Text(
                            text = item.name,
                            modifier = Modifier.noRippleClickable {
                                // A tap only records the choice; nothing is handed back until the
                                // confirm button is pressed.
                                selected = item
                            }
                        )
                    }
                }
            }

            // A null btnTitle falls back to the shared confirm string.
            val commonButtonTitle = btnTitle ?: StringResolver.resolve(CoreStringResources.confirm)
            Text(
                text = commonButtonTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 18.dp)
                    .clip(AppShapes.button)
                    .background(AppColors.primary)
                    .noRippleClickable {
                        // The value is stored before popping so that the caller's entry already
                        // holds it when it returns to the top. If there is no previous entry, the
                        // set is skipped but the pop still runs.
                        navController.previousBackStackEntry?.savedStateHandle?.set("selectedItem", selected)
                        navController.popBackStack()
                    }
                    .padding(vertical = 13.dp),
                color = AppColors.onPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.buttonLarge
            )
        }
    }

    @Composable
    fun SelectionList(title: String, list: List<SelectionData>, selectedItem: SelectionData) {

        // As in BottomActionSelection, the pick starts once from selectedItem and changes only on
        // row taps.
        var selected by remember {
            mutableStateOf(selectedItem)
        }
        val navController = LocalNavController.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.listBackground)
                .navigationBarsPadding()
        ) {
            val commonButtonTitle = StringResolver.resolve(SelectionStrings.titleAction)
            // The title-bar button confirms the pick, handing it back and popping in the same
            // order as the bottom button of the other layout.
            ValueProber.showTitleWithButton(
                title = title, buttonText = commonButtonTitle,
                onClick = {
                    navController.previousBackStackEntry?.savedStateHandle?.set("selectedItem", selected)
                    navController.popBackStack()
                },
            )
            // This layout has no search row and no empty-state placeholder, so an empty list
            // leaves blank space under the title.
            LazyColumn {
                items(list) { item ->
                    Text(
                        text = item.name,
                        modifier = Modifier.noRippleClickable {
                            selected = item
                        }
                    )
                }
            }
        }
    }

    @Composable
    fun SelectionContent(data: SelectionNavData) {
        // Any viewType other than BottomAction gets the plain list, and that path does not use
        // btnTitle or showSearch.
        if (data.viewType == SelectionViewType.BottomAction) {
            BottomActionSelection(
                title = data.title,
                btnTitle = data.btnTitle,
                selectedItem = data.selectedItem,
                list = data.list,
                showSearch = data.showSearch
            )
        } else {
            SelectionList(
                title = data.title,
                list = data.list,
                selectedItem = data.selectedItem
            )
        }
    }

    /** Deserializes the route class from the entry's arguments and its destination's argument types. */
    @OptIn(InternalSerializationApi::class)
    fun NavBackStackEntry.decodeNavArgs(route: KClass<*>): Any {
        // A null arguments bundle becomes an empty bundle so that decoding still runs; fields
        // missing from it are left to the decoder and serializer.
        val bundle = this.arguments ?: bundleOf()
        // This maps each declared argument name to its NavType, which BundleDecoder uses to read
        // each value from the bundle as the right type.
        val typeMap = this.destination.arguments.mapValues { entry ->
            entry.value.type
        }
        // The serializer is looked up by reflection from the KClass, so a route class with no
        // serializer makes this call throw.
        val serializer = route.serializer()
        val decoder = BundleDecoder(bundle, typeMap)
        // The result is typed Any, and callers cast it to the route class they passed in.
        return serializer.deserialize(decoder)
    }

}
