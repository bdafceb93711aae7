/*
 * Shows a scrollable list of venues of one type, each drawn as a cropped image card with its name
 * below, and opens the venue's url in a browser when the card is tapped. VenueListScreen gives the
 * type to the view model and starts the first fetch once. After that it asks the view model for
 * more items each time the load-more flag, built from the list's scroll state, turns true. Rows
 * are read from viewModel.venueList, so the list shows whatever the view model currently holds.
 */
package tw.gov.dordador.imc.newtaipay.ui.store.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.venue_platform_title
import briraren.composeapp.generated.resources.venue_recycle_title
import tw.gov.dordador.imc.newtaipay.model.VenueInfo
import tw.gov.dordador.imc.newtaipay.model.VenueType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.state.rememberLoadMoreState
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.storeCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

@Composable
fun VenueListScreen(type: VenueType, viewModel: VenueListViewModel = koinViewModel()) {
    // The same scroll state goes to the LazyColumn and to the load-more state, so the flag follows
    // what the user actually scrolls.
    val list = rememberLazyListState()
    val loadMore = rememberLoadMoreState(list)
    // Keyed on the flag, so this effect runs again each time it flips; only the change to true
    // calls loadMore, and a change back to false does nothing.
    LaunchedEffect(loadMore.value) {
        if (loadMore.value)
            viewModel.loadMore()
    }
    // Keyed on Unit, so it runs once while the screen stays in composition; type is assigned first
    // so fetchData runs with this screen's type already set.
    LaunchedEffect(Unit) {
        viewModel.type = type
        viewModel.fetchData()
    }
    BaseColumnViewWrapper(viewModel, background) {
        DefaultAppBar(
            stringResource(
                if (type == VenueType.RECYCLE) {
                    Res.string.venue_recycle_title
                } else {
                    Res.string.venue_platform_title
                }
            ),
            false
        )
        LazyColumn(
            Modifier.fillMaxSize(),
            list,
            PaddingValues(24.dp),
            verticalArrangement = Arrangement.spacedBy(26.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(viewModel.venueList) {
                // A null url is passed on as an empty string rather than skipping the call.
                VenueCell(it) {
                    it.url.orEmpty().openBrowser()
                }
            }
            if (viewModel.venueList.isNotEmpty() == true) {
                item {
                }
            }
        }
    }
}

@Composable
fun VenueCell(data: VenueInfo, onClick: () -> Unit = {}) {
    // One card: the image on top and the name centred below it, 10dp apart.
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        ImageLoader(
            data.img,
            Modifier
                .fillMaxWidth()
                .aspectRatio(3.3367348f)
                .dropShadow(storeCardShape, btnShadow, 8.dp, 4.dp, 4.dp)
                .clip(storeCardShape)
                .background(surface)
                .darkClick(onClick),
            contentScale = ContentScale.Crop
        )

        // A null name shows as empty text.
        Text(
            data.name.orEmpty(),
            Modifier.fillMaxWidth(),
            color = onSurfaceVariantDark800,
            textAlign = TextAlign.Center,
            style = medium20
        )
    }
}

@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        VenueListScreen(VenueType.RECYCLE)
    }
}
