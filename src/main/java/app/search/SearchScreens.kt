/*
 * Draws one card per search result and wires the search screen and its bottom sheet to a shared
 * SearchViewModel. BookItemCard maps a SearchBookItem's fields to text rows and reports which of
 * its two buttons was pressed through a single Boolean callback. SearchScaffold hosts
 * SearchSheetContent in a full-height modal sheet and tells the view model before the caller when
 * the sheet is dismissed. SearchRoute collects composition locals and list state, asks the view
 * model for more results when the list calls for it, shows its messages through the UI host, and
 * forwards the "selectedItem" navigation result to it.
 */
package app.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.SearchBookItem
import app.common.ScreenContainer
import app.common.rememberShouldLoadMore
import app.components.LabelValueText
import app.host.LocalUiHost
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.navigation.NavigationResultEffect
import briraren.composeapp.generated.resources.Res
import app.resources.authorLabel
import app.resources.itemActionLabel
import app.resources.itemLinkIcon
import app.resources.itemLinkLabel
import app.resources.onShelfLabel
import app.resources.publisherLabel
import app.resources.yearFormat
import app.text.Placeholder
import app.text.orPlaceholder
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import app.ui.cardShadow
import app.ui.noRippleClickable

/**
 * Card for one search result. [onClick] gets `false` from the link row
 * and `true` from the action button at the bottom.
 */
@Composable
fun BookItemCard(item: SearchBookItem, onClick: (Boolean) -> Unit) {
    // The shadow is applied before the clip so it is drawn outside the rounded shape rather than
    // cut off by it; the 12dp spacing separates the four sections and the trailing spacer.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .cardShadow(AppShapes.card, AppColors.cardShadow, 4.dp, 1.dp)
            .clip(AppShapes.card)
            .background(AppColors.surface),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The left column takes all width left over by weight(1f), so the link button keeps its
        // natural size and long titles wrap instead of pushing it off the card.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Clip comes before background and padding comes after it, so the coloured tag has
                // rounded corners and its fill covers the 6dp by 2dp inner padding.
                Text(
                    item.typeText,
                    modifier = Modifier
                        .clip(AppShapes.tag)
                        .background(AppColors.primary)
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = AppColors.tagText,
                    style = AppTypography.tag
                )
                Text(item.title, color = AppColors.primary, style = AppTypography.title)
            }
            // The 10dp top padding comes first, so it sits outside the border and the clickable
            // area; the final padding is inside the click target, so the whole bordered box
            // responds to taps.
            Row(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .border(1.dp, AppColors.border, AppShapes.button)
                    .clip(AppShapes.button)
                    .background(AppColors.surface)
                    .noRippleClickable { onClick(false) }
                    .padding(horizontal = 12.dp, vertical = 9.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(Res.string.itemLinkLabel), color = AppColors.highlight, style = AppTypography.body)
                // The icon is decorative, so it has no content description; the tint recolours the
                // drawable to match the theme.
                Image(
                    painterResource(Res.drawable.itemLinkIcon),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    colorFilter = ColorFilter.tint(AppColors.iconTint)
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Names are joined with a bare comma, for example ["A", "B"] becomes "A,B"; an empty
            // list joins to an empty string before it reaches orPlaceholder with the dash
            // placeholder.
            LabelValueText(
                stringResource(Res.string.authorLabel),
                item.authors.joinToString(",").orPlaceholder(Placeholder.DASH)
            )
            LabelValueText(
                stringResource(Res.string.publisherLabel),
                item.publishers.joinToString(",").orPlaceholder(Placeholder.DASH)
            )
            // The year goes through the dash placeholder first and is then inserted into the
            // yearFormat string.
            Text(
                stringResource(Res.string.yearFormat, item.year.orPlaceholder(Placeholder.DASH)),
                color = AppColors.secondaryText,
                style = AppTypography.body
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().background(AppColors.rowBackground).padding(6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(Res.string.onShelfLabel), color = AppColors.secondaryText, style = AppTypography.label)
            // The shelf count is an integer shown as plain text, for example 3 becomes "3".
            Text(item.onshelfItemCount.toString(), color = AppColors.highlight, style = AppTypography.body)
        }
        // The 20dp horizontal padding comes before the border, so the full-width button is inset
        // from the card edges and only the bordered area is clickable.
        Text(
            stringResource(Res.string.itemActionLabel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .border(1.dp, AppColors.border, AppShapes.button)
                .clip(AppShapes.button)
                .background(AppColors.surface)
                .noRippleClickable { onClick(true) }
                .padding(12.dp),
            color = AppColors.highlight,
            textAlign = TextAlign.Center,
            style = AppTypography.button
        )
        // Zero-size spacer adds one more gap below the button.
        Spacer(modifier = Modifier)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScaffold(viewModel: SearchViewModel, onBack: () -> Unit, onSearch: () -> Unit, onItemClick: () -> Unit, onFilter: () -> Unit, onMore: () -> Unit) {
    // With partial expansion skipped, the sheet is either fully open or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Dismissal first notifies the view model, then calls onMore. The status bar padding plus 24dp
    // keeps the sheet below the status bar. Zero content insets stop the sheet from adding its own
    // window padding.
    ModalBottomSheet(
        onDismissRequest = {
            viewModel.onSheetDismissed()
            onMore()
        },
        modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(top = 24.dp),
        sheetState = sheetState,
        shape = AppShapes.sheet,
        containerColor = AppColors.surface,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0) }
    ) {
        // The same scope and sheet state are passed on, so the content can launch the hide
        // animation on the sheet that holds it.
        SearchSheetContent(scope, sheetState, viewModel, onBack, onSearch, onItemClick, onMore, onFilter)
    }
}

@Composable
fun SearchRoute(viewModel: SearchViewModel = koinViewModel()) {
    val navController = LocalNavController.current
    val scope = rememberCoroutineScope()
    val uiHost = LocalUiHost.current
    val focusManager = LocalFocusManager.current
    // This single list state is shared by the load-more check and SearchContent, so the check
    // follows the list that is actually scrolled.
    val listState = rememberLazyListState()
    val shouldLoadMore = rememberShouldLoadMore(listState)
    // The effect is keyed on the flag's value, so it restarts only when the flag changes; loadMore
    // runs once per change to true, not again while it stays true.
    LaunchedEffect(shouldLoadMore.value) {
        if (shouldLoadMore.value) {
            viewModel.loadMore()
        }
    }
    // Keyed on Unit, the effect starts once; collect suspends, so it keeps sending each message to
    // the UI host until the route leaves composition.
    LaunchedEffect(Unit) {
        viewModel.messages.collect { uiHost.show(it) }
    }
    // A result posted under the "selectedItem" key is forwarded to the view model.
    NavigationResultEffect(navController, "selectedItem") { viewModel.onItemSelected(it) }
    ScreenContainer(viewModel, AppColors.screenBackground) {
        SearchContent(viewModel, focusManager, scope, uiHost, listState, navController)
    }
}
