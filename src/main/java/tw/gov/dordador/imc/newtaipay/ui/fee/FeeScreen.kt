/*
 * Shows a fee-payment menu as a grid of icon-and-label cells below an app bar titled with the fee
 * title string. FeeScreen builds four cells through the private FeeCell and gives each a
 * remembered click lambda. Three of the lambdas first send a tracking click code through the
 * injected view model and then navigate the root navigation controller to their fee route; the
 * scan cell only navigates. FeeCell stacks a shadowed, clipped icon tile above a centered label,
 * and FeePreview renders the screen inside PreviewWrapper.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.*
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.StaticColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.feeShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun FeeScreen(
    viewModel: BaseViewModel = koinViewModel()
) {
    // The root navigation controller comes from a composition local, so this screen must be
    // composed under whatever provides localRootNavController.
    val navigator = localRootNavController.current
    StaticColumnViewWrapper(background) {
        DefaultAppBar(stringResource(Res.string.fee_title))
        // Remembering the grid state keeps the scroll position across recompositions.
        val listState = rememberLazyGridState()

        // With three fixed columns and four items, parking, rent and fine fill the first row and
        // scan sits alone in the first column of a second row; zero horizontal spacing lets the
        // cells touch, leaving only the 4dp content padding at the edges.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(
                horizontal = 4.dp,
                vertical = 14.dp
            ),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp)
        ) {
            item {
                // Keying remember on viewModel and navigator keeps the same lambda instance across
                // recompositions and rebuilds it only when one of them changes.
                FeeCell(
                    Res.string.fee_parking,
                    Res.drawable.ic_fee_parking,
                    remember(viewModel, navigator) {
                        {
                            // The click event is sent before navigating, so tracking happens even
                            // though the destination replaces this screen.
                            viewModel.sendClickEvent(TrackClickCode.PAY_PARKING_PAYMENT)
                            navigator.navigate(RootRoute.FeeParking)
                        }
                    }
                )
            }
            item {
                FeeCell(
                    Res.string.fee_rent,
                    Res.drawable.ic_fee_rent,
                    remember(viewModel, navigator) {
                        {
                            viewModel.sendClickEvent(TrackClickCode.PAY_RENT_COMPENSATION)
                            navigator.navigate(RootRoute.FeeRent)
                        }
                    }
                )
            }
            item {
                FeeCell(
                    Res.string.fee_fine,
                    Res.drawable.ic_fee_fine,
                    remember(viewModel, navigator) {
                        {
                            viewModel.sendClickEvent(TrackClickCode.PAY_ADMIN_FINE)
                            navigator.navigate(RootRoute.FeeFine)
                        }
                    }
                )
            }
            item {
                FeeCell(
                    Res.string.fee_scan,
                    Res.drawable.ic_fee_scan,
                    remember(navigator) {
                        {
                            navigator.navigate(RootRoute.FeeScan)
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun FeeCell(text: StringResource, icon: DrawableResource, onClick: () -> Unit) {
    // The clip comes before the padding and darkClick after it, so the click modifier works on the
    // bounds inside the 10dp vertical padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RectangleShape)
            .padding(vertical = 10.dp)
            .darkClick(onClick),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fillMaxWidth and the 10dp horizontal padding make a 74dp-tall tile. The shadow is drawn
        // before the clip so that clipping does not cut it away. The tile is then filled with
        // surface, and wrapContentSize centers a 50dp icon inside it. The null contentDescription
        // leaves the label below as the only text for this cell.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .height(74.dp)
                .dropShadow(
                    listCardShape,
                    feeShadow,
                    10.dp,
                    2.dp,
                    0.dp
                )
                .clip(listCardShape)
                .background(surface)
                .wrapContentSize()
                .size(50.dp),
            contentScale = ContentScale.Fit
        )
        // The label spans the full cell width and is centered under the tile.
        Text(
            text = stringResource(text),
            modifier = Modifier.fillMaxWidth(),
            color = onSurfaceVariantDarkGray700,
            textAlign = TextAlign.Center,
            style = normal14
        )
    }
}

/**
 * FeeScreen is called with no arguments, so its view model comes from the koinViewModel default
 * while it runs inside PreviewWrapper.
 */
@Preview
@Composable
private fun FeePreview() {
    PreviewWrapper {
        FeeScreen()
    }
}
