/*
 * Composables for the shop screen. On first composition the screen asks the view model for the
 * shop list, and it asks for the next page each time the grid's reached-end flag turns true. The
 * screen body sits inside BaseScreen, and the sort sheet is composed only while the view model's
 * showSort state is true. The sheet's chosen keyword and sort type are passed on by navigating to
 * the search route. The product card and the category chip take plain data and a click callback
 * and keep no state of their own.
 */
package app.shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.navigation.ShopSearchRoute
import briraren.composeapp.generated.resources.Res
import app.resources.ic_point
import app.resources.img_placeholder
import app.resources.price_format
import app.resources.sold_out
import theme.AppShapes
import theme.AppTypography
import theme.Color2
import app.ui.BaseScreen
import app.ui.RemoteImage
import app.ui.clickableNoRipple
import app.ui.conditional
import app.ui.dropShadow
import app.ui.rememberReachedEnd
import app.util.formatThousands
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.CategoryItem
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.model.ShopListItem

@Composable
fun ShopScreen(
    viewModel: ShopViewModel = koinViewModel()
) {
    val navController = LocalNavController.current
    val listState = rememberLazyGridState()
    val reachedEnd = rememberReachedEnd(listState)

    // The Unit key makes this run once, when the screen first enters composition, and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        viewModel.fetchShopList()
    }
    // Loads the next page once the end of the list is reached
    LaunchedEffect(reachedEnd.value) {
        if (reachedEnd.value) viewModel.loadMore()
    }

    BaseScreen(viewModel, Color2.background) {
        ShopContent(listState, viewModel, navController)
    }

    // showSort is passed to SortSheet as a MutableState, so the sheet can set it to false on
    // dismiss. That removes the sheet from this composition on the next recomposition.
    val showSort = viewModel.showSort
    if (showSort.value) {
        SortSheet(
            showBottomSheet = showSort,
            onDismiss = { keyword, sortType ->
                navController.navigate(ShopSearchRoute(keyword, sortType))
            }
        )
    }
}

@Composable
fun ShopListItemRow(
    data: ShopListItem,
    onClick: () -> Unit
) {
    // The modifier order matters. The shadow is drawn before the clip so it shows outside the card
    // shape. The clip comes before the background so the fill is rounded. The click handler comes
    // last, over the whole clipped card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(AppShapes.card, Color2.border, 8.dp, 2.dp, 1.dp)
            .clip(AppShapes.card)
            .background(Color2.surface)
            .clickableNoRipple(onClick),
        verticalArrangement = Arrangement.spacedBy(9.dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            RemoteImage(
                url = data.image,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(Res.drawable.img_placeholder)
            )
            // The sold-out label is overlaid on the image's top-end corner only for items that are
            // not in stock. The outer vertical padding offsets it from the edge, and the inner
            // padding sits inside its background.
            if (!data.inStock) {
                Text(
                    text = stringResource(Res.string.sold_out),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(vertical = 18.dp)
                        .background(Color2.soldOutBackground)
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    color = Color2.onPrimary,
                    style = AppTypography.caption
                )
            }
        }
        // Setting both minLines and maxLines to 2 keeps every name block two lines tall, so cards
        // with short names line up with their neighbours. Longer names are cut with an ellipsis.
        Text(
            text = data.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .heightIn(max = 44.dp),
            color = Color2.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = AppTypography.bodyBold
        )
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Whether the item is paid in points decides two things: whether the point icon is
            // shown, and whether the price is shown without the price format.
            val isAmusement = data.paymentMethod == PaymentMethod.POINT
            if (isAmusement) {
                Image(
                    painter = painterResource(Res.drawable.ic_point),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
            val price = data.price

            // The zero check comes first, so any price of 0 shows "Free". For a POINT item priced
            // 0, the point icon is still drawn, because the icon check above does not look at the
            // price.
            val formattedPrice = when {
                price == 0 -> "Free"
                isAmusement -> formatThousands(price)
                else -> stringResource(Res.string.price_format, formatThousands(price))
            }
            Text(
                text = formattedPrice,
                color = Color2.price,
                style = AppTypography.price
            )
        }
    }
}

@Composable
fun CategoryChip(
    item: CategoryItem,
    selected: Boolean,
    onClick: () -> Unit
) {
    // A selected chip gets the primary fill, onPrimary text and a bold style, with no border. An
    // unselected chip gets a 1dp border through conditional, drawn before the clip.
    val bg = if (selected) Color2.primary else Color2.surface
    val contentColor = if (selected) Color2.onPrimary else Color2.onSurface
    // defaultMinSize keeps chips with very short names at least 64 by 34 dp. The padding is
    // applied last, so it insets only the text inside the clipped, clickable area.
    Box(
        modifier = Modifier
            .defaultMinSize(minWidth = 64.dp, minHeight = 34.dp)
            .conditional(!selected) { border(1.dp, Color2.border, AppShapes.chip) }
            .clip(AppShapes.chip)
            .background(bg)
            .clickableNoRipple(onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp)
    ) {
        Text(
            text = item.name,
            modifier = Modifier.align(Alignment.Center),
            color = contentColor,
            textAlign = TextAlign.Center,
            style = if (selected) AppTypography.bodyBold else AppTypography.body
        )
    }
}
