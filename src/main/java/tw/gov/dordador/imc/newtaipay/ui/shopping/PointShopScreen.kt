/*
 * Builds the point-shop screen in Compose. The screen has a shadowed header holding the title, the
 * point balance and a filter button, then a horizontal category row, then a two-column product
 * grid that asks for more items as it is scrolled. PointShopScreen reads everything it shows from
 * PointShopViewModel (pointData, categoryList, productList, showBottomSheet). It calls fetchData
 * once on entry and loadMore whenever the grid's load-more flag turns true. The filter button
 * raises showBottomSheet, which composes the search sheet, and the sheet's result navigates to the
 * search route. ProductCell and ProductTag draw one product card and one category chip.
 */
package tw.gov.dordador.imc.newtaipay.ui.shopping

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.currency_format
import briraren.composeapp.generated.resources.filter
import briraren.composeapp.generated.resources.ic_coin
import briraren.composeapp.generated.resources.ic_filter
import briraren.composeapp.generated.resources.default_product
import briraren.composeapp.generated.resources.point_shop_out_of_stock
import briraren.composeapp.generated.resources.point_shop_title
import tw.gov.dordador.imc.newtaipay.model.CategoryItem
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod
import tw.gov.dordador.imc.newtaipay.model.ShopListItem
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.TitleAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.PointShopSearchBottomSheet
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.singleDarkClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.state.rememberLoadMoreState
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Bold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.LightShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SemiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SurfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.BtnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.StoreCardShape
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.PointAmountView
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper

/**
 * Lays out the header and the grid inside the base wrapper, and composes the search sheet outside
 * that wrapper only while showBottomSheet is true.
 */
@Composable
fun PointShopScreen(
    model: PointShopViewModel = koinViewModel()
) {
    val controller = LocalRootNavController.current
    // This one grid state is handed both to the load-more helper and to the LazyVerticalGrid
    // below. If the grid got a different state, the load-more flag would not follow the visible
    // scrolling.
    val state = rememberLazyGridState()
    // Yields a state whose boolean value comes from the grid state above and is read by the effect
    // that calls loadMore.
    val loadMoreState = state.rememberLoadMoreState()

    // A Unit key runs the fetch once each time the screen enters composition. Recompositions do
    // not fetch again, but leaving the screen and coming back does.
    LaunchedEffect(Unit) { model.fetchData() }

    // The effect is keyed on the flag's value, so it restarts on every change. The if means only a
    // change to true calls loadMore. A flag that stays true does not trigger another load until it
    // turns false and then true again.
    LaunchedEffect(loadMoreState.value) {
        if (loadMoreState.value) model.loadMore()
    }

    BaseColumnViewWrapper(model, SurfaceVariantGray) {
        // Modifier order matters here: the shadow is drawn before the background so it falls
        // outside the header. statusBarsPadding comes after background, so the surface colour
        // reaches up under the status bar while the content is pushed below it.
        Column(
            Modifier.fillMaxWidth()
                .dropShadow(
                    RectangleShape,
                    LightShadow,
                    6.dp,
                    2.dp,
                    0.dp
                ).background(Surface)
                .statusBarsPadding()
        ) {
            // The Box stacks the balance (start) and the filter button (end) on top of the app
            // bar, all in the same row area.
            Box(
                Modifier.fillMaxWidth()
            ) {
                TitleAppBar(stringResource(Res.string.point_shop_title))
                // zIndex(0.01f) lifts this view above TitleAppBar, which is drawn first in the
                // Box. The amount passed is null until pointData and its points are present.
                PointAmountView(
                    model.pointData?.points?.amount,
                    modifier = Modifier.zIndex(0.01f).align(Alignment.CenterStart)
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                )
                Row(
                    Modifier.zIndex(0.01f).align(Alignment.CenterEnd)
                        .singleDarkClick {
                            // Setting the shared flag makes the if block at the end of
                            // PointShopScreen compose the search sheet.
                            model.showBottomSheet.value = true
                        }.padding(horizontal = 20.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_filter),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        contentScale = ContentScale.Fit,
                    )
                    Text(
                        text = stringResource(Res.string.filter),
                        color = OnSurfaceVariantDarkGray700,
                        textAlign = TextAlign.Center,
                        style = Normal16,
                    )
                }
            }
            LazyRow(
                Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Items are created by count and index. PointShopCategoryItemContent returns a
                // function that is called with the item scope and the index, and it also gets the
                // model, so a chip can reach view-model state.
                items(model.categoryList.size) { index ->
                    PointShopCategoryItemContent(model.categoryList, model)(this, index)
                }
            }
        }
        // The grid has a fixed two columns. The full-width footer item below must span the same
        // number of columns.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            state = state,
            contentPadding = PaddingValues(horizontal = 22.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each cell is built the same way as the category items, and the nav controller is
            // passed along so a cell can navigate.
            items(model.productList.size) { index ->
                PointShopGridItemContent(model.productList, controller)(this, index)
            }

            // The footer spans both columns (GridItemSpan(2) matches GridCells.Fixed(2)). Its
            // Spacer takes the navigation-bar height, so the last row can scroll clear of the
            // system bar. If the column count changes, this span has to change with it.
            item(span = {
                GridItemSpan(2)
            }) {
                Spacer(Modifier.navigationBarsPadding())
            }
        }
    }
    // The MutableState itself is passed in, not its value, so the sheet can write the flag back.
    if (model.showBottomSheet.value) {
        // The sheet's chosen keyword and sort type go straight into the PointShopSearch route.
        PointShopSearchBottomSheet(model.showBottomSheet) { keyword, sortType ->
            controller.navigate(RootRoute.PointShopSearch(keyword, sortType))
        }
    }
}

@Composable
fun ProductCell(
    data: ShopListItem,
    onClick: () -> Unit
) {
    // Modifier order is shadow, then clip, then background, then darkClick. Because the click
    // comes after the clip, its press feedback stays inside StoreCardShape. The 9dp spacing
    // separates the image, name and price blocks.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(
                StoreCardShape,
                BtnShadow,
                8.dp,
                2.dp,
                1.dp
            )
            .clip(StoreCardShape)
            .background(Surface)
            .darkClick(onClick),
        verticalArrangement = Arrangement.spacedBy(9.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // aspectRatio(1f) with Crop makes every product image a square the width of the card,
            // whatever the source size. The placeholder is drawn while the image loads.
            ImageLoader(
                url = data.image,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(Res.drawable.default_product)
            )

            // When inStock is false, a badge is drawn at the bottom-left of the image. The outer
            // 18dp vertical padding comes before the background, so it lifts the badge off the
            // image edge without being coloured. The inner padding, after the background, sets the
            // badge's own size.
            if (!data.inStock) {
                Text(
                    text = stringResource(Res.string.point_shop_out_of_stock),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(vertical = 18.dp)
                        .background(Error)
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    color = OnPrimary,
                    style = Bold14,
                )
            }
        }

        // minLines = 2 together with the 44dp minimum height gives every name block the same
        // height. This keeps both cells of a grid row aligned. Longer names are cut with an
        // ellipsis after two lines.
        Text(
            text = data.name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .defaultMinSize(minHeight = 44.dp),
            color = OnSurfaceVariantDark800,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = Medium16
        )

        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(bottom = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The coin icon appears only for PaymentMethod.POINT, which marks the price as points
            // rather than currency.
            if (data.paymentMethod == PaymentMethod.POINT) {
                Image(
                    painter = painterResource(Res.drawable.ic_coin),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }

            // A price of 0 always shows "Free", whatever the payment method. Otherwise POINT
            // prices show the bare moneyFormat number next to the coin icon. Any other method
            // wraps that number in the currency_format string.
            val priceText = if (data.price == 0) {
                "Free"
            } else {
                if (data.paymentMethod == PaymentMethod.POINT) {
                    data.price.moneyFormat
                } else {
                    stringResource(
                        Res.string.currency_format,
                        data.price.moneyFormat
                    )
                }
            }

            Text(
                text = priceText,
                color = OnSurfaceVariantDarkGray700,
                style = SemiBold18
            )
        }
    }
}

/**
 * A selected tag is filled with Primary and has no border. An unselected tag is Surface with a 1dp
 * Outline border. The 64x34dp minimum keeps short names tappable.
 */
@Composable
fun ProductTag(
    item: CategoryItem,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    Box(
        modifier = Modifier
            .defaultMinSize(minWidth = 64.dp, minHeight = 34.dp)
            .ifTrue(!isSelected) {
                // The border is drawn with StadiumShape itself, so it follows the same outline
                // that the following clip and background use.
                border(1.dp, Outline, StadiumShape)
            }.clip(StadiumShape)
            .background(if (isSelected) Primary else Surface)
            .darkClick(onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
    ) {
        // Text colour and weight switch together with isSelected, so the label stays readable on
        // the Primary fill.
        Text(
            text = item.name,
            modifier = Modifier.align(
                Alignment.Center
            ),
            color = if (isSelected) OnPrimary else OnSurfaceVariantDark800,
            textAlign = TextAlign.Center,
            style = if (isSelected) Medium16 else Normal16,
        )
    }
}

/**
 * The preview calls PointShopScreen with its default model argument, so the view model is resolved
 * through koinViewModel.
 */
@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        PointShopScreen()
    }
}
