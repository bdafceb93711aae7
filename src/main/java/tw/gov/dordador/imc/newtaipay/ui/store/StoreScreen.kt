/*
 * Renders a store landing page: a titled app bar, a divider, then a scrollable column of three
 * coloured cards. Each card leads to a different destination through the root navigation
 * controller. StoreScreen builds this layout and hands each StoreCell a navigation lambda.
 * StoreCell draws a shadowed, rounded row with a label on the left and an icon on the right, and
 * passes the lambda to lightClick. The first card opens the map route, and the other two open the
 * same venue list route with a different VenueType.
 */
package tw.gov.dordador.imc.newtaipay.ui.store

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_store_map
import briraren.composeapp.generated.resources.ic_store_recycle
import briraren.composeapp.generated.resources.ic_store_platform
import briraren.composeapp.generated.resources.store_btn_map
import briraren.composeapp.generated.resources.store_btn_recycle
import briraren.composeapp.generated.resources.store_btn_platform
import briraren.composeapp.generated.resources.store_title
import tw.gov.dordador.imc.newtaipay.model.VenueType
import tw.gov.dordador.imc.newtaipay.ui.base.StaticColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.TitleAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPGreen
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPRecycle
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPPlatform
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.storeCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold24
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun StoreScreen() {
    // The controller is read once during composition, and the three click lambdas below capture
    // it.
    val controller = localRootNavController.current
    StaticColumnViewWrapper(backgroundColor = background) {
        TitleAppBar(title = stringResource(Res.string.store_title))

        HorizontalDivider(
            thickness = 1.dp,
            color = outline,
        )

        // verticalScroll comes before the padding added below, so the padding is inside the
        // scrolled content and scrolls with the cards.
        val modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        Column(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            StoreCell(
                title = Res.string.store_btn_map,
                icon = Res.drawable.ic_store_map,
                background = NTPGreen,
            ) {
                controller.navigate(RootRoute.StoreMap)
            }

            StoreCell(
                title = Res.string.store_btn_recycle,
                icon = Res.drawable.ic_store_recycle,
                background = NTPRecycle,
            ) {
                // Recycle and platform share one VenueList destination, and only the VenueType
                // argument differs.
                controller.navigate(RootRoute.VenueList(VenueType.RECYCLE))
            }

            StoreCell(
                title = Res.string.store_btn_platform,
                icon = Res.drawable.ic_store_platform,
                background = NTPPlatform,
            ) {
                controller.navigate(RootRoute.VenueList(VenueType.PLATFORM))
            }

            // Below the last card this gives 24dp gap + 86dp spacer + 24dp bottom padding, which
            // is 134dp of empty scrollable space.
            Spacer(modifier = Modifier.height(86.dp))
        }
    }
}

/**
 * Draws one full-width card for StoreScreen, and onClick defaults to a no-op.
 */
@Composable
private fun StoreCell(
    title: StringResource,
    icon: DrawableResource,
    background: Color,
    onClick: () -> Unit = {},
) {
    // Modifier order matters here: the shadow comes before the clip so the clip does not cut it
    // off, and the background follows the clip so the colour takes the card shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(
                shape = storeCardShape,
                color = btnShadow,
                blur = 8.dp,
                offsetY = 4.dp,
                offsetX = 0.dp,
            )
            .clip(storeCardShape)
            .background(background)
            .lightClick(onClick),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the title whatever width is left after the fixed 138dp image and the
        // 6dp gap. On a 360dp row that is 216dp, and the 24dp padding then applies inside that
        // width.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(24.dp),
            text = stringResource(title),
            color = onPrimary,
            style = bold24,
        )

        // The icon is decorative, so it has no content description, and the title text carries the
        // card's meaning.
        Image(
            modifier = Modifier
                .width(138.dp)
                .height(128.dp),
            painter = painterResource(icon),
            contentDescription = null,
        )
    }
}

/**
 * Shows StoreScreen inside PreviewWrapper for preview rendering.
 */
@Composable
private fun PagePreview() {
    PreviewWrapper {
        StoreScreen()
    }
}
