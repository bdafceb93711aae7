/*
 * Composables for a paged venue list. VenueTypeFilter sets the view model's venue type and loads
 * page 1 once, then requests the next page whenever the list's end-reached flag turns true. Each
 * loaded venue is drawn by VenueItem as a shadowed, clickable image card above its centered name.
 */
package venue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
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
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import app.ui5.AsyncImage
import app.ui.BaseScreen
import app.ui.reachedEnd
import app.util.ClickableModifiers.clickableWithGrayRipple
import app.util.ShadowModifiers.dropShadow
import org.koin.androidx.compose.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.VenueInfo
import tw.gov.dordador.imc.newtaipay.model.VenueType

object VenueComposables {
    @Composable
    fun VenueItem(data: VenueInfo, onClick: () -> Unit) {
        Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The shadow comes before clip so clipping does not cut it, while background and click
            // ripple follow clip and stay inside the card shape; the height is the width divided
            // by 3.3367348, about 100dp for a 334dp-wide card.
            AsyncImage(model = data.img,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(3.3367348f)
                    .dropShadow(AppShapes.card, AppColors.shadow, 8.dp, 4.dp)
                    .clip(AppShapes.card)
                    .background(AppColors.imageBackground)
                    .clickableWithGrayRipple(onClick),
                contentScale = ContentScale.Crop)
            // A null name renders as empty text.
            Text(data.name ?: "", modifier = Modifier.fillMaxWidth(),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.body)
        }
    }

    @Composable
    fun VenueTypeFilter(type: VenueType, viewModel: VenueListViewModel = koinViewModel()) {
        val listState = rememberLazyListState()
        val reachedEnd = listState.reachedEnd()
        // load the next page once the list is scrolled to its end
        LaunchedEffect(reachedEnd.value) {
            if (reachedEnd.value && !viewModel.loading) {
                viewModel.nextPage?.let { viewModel.loadVenues(it + 1) }
            }
        }
        LaunchedEffect(Unit) {
            // The type is set before loading because the request reads venueType.value.
            viewModel.venueType.value = type
            viewModel.loadVenues(1)
        }
        BaseScreen(viewModel, AppColors.screenBackground) {
            LazyColumn(state = listState) {
                items(viewModel.venues.value) { venue ->
                    VenueItem(venue) {}
                }
            }
        }
    }
}
