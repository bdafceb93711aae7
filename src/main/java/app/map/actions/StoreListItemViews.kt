/*
 * Renders store entries from the map screen's store list and wires that screen to its view model.
 * StoreListItemCard draws one store as a card pinned to the bottom of a parent Box, and
 * StoreListItemRow draws it as a full-width list cell with a large image. Both show the same name,
 * industry, address and distance text, and both hand the tapped item back through their action
 * callback. StoreListScreen starts the store load once, turns taps into view-model navigation, and
 * passes the list-or-map choice into the scaffold's content.
 */
package app.map.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppShapes
import app.dispatch.ColorPaletteKeys
import app.dispatch.TextStyles
import app.map.StoreMapScaffold
import app.modifier.customShadow
import app.modifier.noRippleClickable
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import briraren.composeapp.generated.resources.Res
import app.resources.ic_arrow_right
import app.resources.ic_location
import app.util.ArrayUtils
import app.util.LocationHelper
import app.ui5.AsyncImage
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.StoreListItem
import tw.gov.dordador.imc.newtaipay.ui.store.map.StoreMapType

/**
 * Must be called inside a Box, because the BoxScope receiver is what allows align(BottomCenter) to
 * pin the card to the bottom edge of that Box. Tapping anywhere on the card calls action with the
 * same item it was drawn from.
 */
@Composable
fun BoxScope.StoreListItemCard(
    item: StoreListItem,
    action: (StoreListItem) -> Unit
) {
    // Despite its name, this value is used only as the top padding above the distance row, not as
    // the size of any image.
    val imageSize = 12.dp

    // Modifier order matters here. The shadow comes before clip, so the clip does not cut it off.
    // The background comes after clip, so it fills only the card shape. navigationBarsPadding sits
    // inside the clickable background, so the card surface reaches under the system bar while the
    // content stays above it.
    Row(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .customShadow(AppShapes.card, ColorPaletteKeys.shadow, 18.dp, (-1).dp, 0.dp)
            .clip(AppShapes.card)
            .background(ColorPaletteKeys.surface)
            .noRippleClickable { action(item) }
            .navigationBarsPadding()
            .padding(top = 2.dp)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = item.image,
            modifier = Modifier
                .size(92.dp)
                .clip(AppShapes.thumbnail),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // weight(1f) makes this text column take all the width left after the fixed 92dp thumbnail
        // and the 12dp spacing.
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = item.name ?: "",
                color = ColorPaletteKeys.onSurface,
                style = TextStyles.title
            )
            Text(
                text = item.industryTypeName ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 6.dp),
                color = ColorPaletteKeys.textSecondary,
                style = TextStyles.subtitle
            )
            // The city, district and address are joined with no separator, and each null part
            // becomes empty. If all three are null, the line is blank.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = "${item.city ?: ""}${item.district ?: ""}${item.address ?: ""}",
                color = ColorPaletteKeys.textTertiary,
                style = TextStyles.subtitle,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = imageSize),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_location),
                    contentDescription = null,
                    modifier = Modifier
                        .width(10.dp),
                    colorFilter = ColorFilter.tint(ColorPaletteKeys.textSecondary)
                )
                // A null distance is treated as 0.0, so it falls into the last branch below.
                val d = item.distance ?: 0.0
                // Values above 1000 are divided by 1000 and suffixed " Km". For example, 2500.0
                // passes 2.5 and 2 to ArrayUtils.dropShadow. Values from just above 0 up to
                // exactly 1000 keep " m". Zero, null or negative values print the raw double, so a
                // null distance shows "0.0".
                var expression = if (d > 1000) "${ArrayUtils.dropShadow(d / 1000, 2)} Km"
                else if (d > 0) "${ArrayUtils.dropShadow(d, 2)} m" else "$d"
                // weight(1f) lets the distance text push the arrow icon to the row's right end.
                Text(
                    text = expression,
                    modifier = Modifier
                        .weight(1f),
                    color = ColorPaletteKeys.textSecondary,
                    style = TextStyles.caption,
                )
                Image(
                    painter = painterResource(Res.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
            }
        }
    }
}

/**
 * Uses a fixed 64×30dp size. The selected flag switches both the background and the text color
 * together, primary with onPrimary, surface with onSurface, so the label keeps its contrast
 * pairing in either state.
 */
@Composable
fun FilterChip(title: String, selected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(width = 64.dp, height = 30.dp)
            .customShadow(AppShapes.chip, ColorPaletteKeys.shadow, 4.dp, 1.dp, (-1).dp)
            .clip(AppShapes.chip)
            .background(if (selected) ColorPaletteKeys.primary else ColorPaletteKeys.surface)
            .noRippleClickable(onClick)
            .padding(horizontal = 10.dp, vertical = 4.dp)
    ) {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = title,
            color = if (selected) ColorPaletteKeys.onPrimary else ColorPaletteKeys.onSurface,
            textAlign = TextAlign.Center,
            style = TextStyles.chip
        )
    }
}

/**
 * Same data as StoreListItemCard, laid out vertically for a scrolling list. The image with its
 * distance overlay comes first, then the name with an arrow, the industry, and the joined address.
 * Tapping anywhere passes data to action.
 */
@Composable
fun StoreListItemRow(data: StoreListItem, action: (StoreListItem) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .customShadow(AppShapes.listItem, ColorPaletteKeys.shadow, 8.dp, 4.dp, 0.dp)
            .clip(AppShapes.listItem)
            .background(ColorPaletteKeys.surface)
            .noRippleClickable { action(data) }
    ) {
        // IntrinsicSize.Min limits this Box to the height of its tallest child, the image. That
        // lets the gradient's fillMaxSize match the image instead of growing to fill the available
        // space.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            // aspectRatio makes the image height follow the row width by a fixed ratio. Crop fills
            // that frame even when the source has different proportions.
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7772021f),
                model = data.image,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // The gradient goes from 30% black at the top to transparent at half height. It
            // darkens only the upper area where the onPrimary distance label is drawn.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Black.copy(alpha = 0.3f),
                            0.5f to Color.Transparent,
                            1f to Color.Transparent
                        )
                    )
            )
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 10.dp, top = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_location),
                    contentDescription = null,
                    modifier = Modifier.width(11.dp)
                )
                // Same distance formatting as in StoreListItemCard: above 1000 in Km, above 0 in
                // m, otherwise the raw value such as "0.0".
                val d = data.distance ?: 0.0
                var expression = if (d > 1000) "${ArrayUtils.dropShadow(d / 1000, 2)} Km"
                else if (d > 0) "${ArrayUtils.dropShadow(d, 2)} m" else "$d"
                Text(
                    text = expression,
                    color = ColorPaletteKeys.onPrimary,
                    style = TextStyles.caption
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 8.dp, end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .weight(1f),
                text = data.name ?: "",
                color = ColorPaletteKeys.onSurface,
                style = TextStyles.title
            )
            Image(
                painter = painterResource(Res.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
        }
        Text(
            text = data.industryTypeName ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = ColorPaletteKeys.textSecondary,
            style = TextStyles.subtitle
        )
        Text(
            text = "${data.city ?: ""}${data.district ?: ""}${data.address ?: ""}",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp, bottom = 8.dp),
            color = ColorPaletteKeys.textTertiary,
            style = TextStyles.subtitle
        )
    }

}

/**
 * The view model comes from Koin unless a caller supplies one, which lets a different instance be
 * passed in.
 */
@Composable
fun StoreListScreen(
    viewModel: StoreListViewModel = koinViewModel()
) {
    val navController = LocalNavController.current
    // remember keeps a single LocationHelper across recompositions, so the load below and any
    // later use share the same instance.
    val locationHelper = remember { LocationHelper() }
    val scope = rememberCoroutineScope()
    // Taps from either row or card style end up here, and navigation is delegated to the view
    // model with the root nav controller.
    val onStoreClick: (StoreListItem) -> Unit = { store ->
        viewModel.onStoreClick(store, navController)
    }
    // The Unit key makes this effect run once when the screen enters composition, not on every
    // recomposition. It passes a scope tied to this composition, so work launched on it is
    // cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.loadStores(scope, locationHelper)
    }
    // This is read during composition, so it is re-evaluated each time this function recomposes
    // and is then handed to the content as a plain Boolean.
    val isList = viewModel.mapType.value == StoreMapType.LIST
    StoreMapScaffold(viewModel) {
        StoreMapContent(viewModel, onStoreClick, navController, isList)
    }
}
