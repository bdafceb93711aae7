/*
 * Builds the wallet transfer screen: an app bar above a scrolling list of two cards, one for
 * sending and one for receiving. Each card stacks an icon, a centred hint and a pill-shaped
 * button. The buttons are the only interactive parts, and each one navigates the root nav
 * controller to a different transfer route. Both cards share the same shadow, shape and spacing
 * values, so any change to one should usually be made to the other. A private preview renders the
 * screen inside PreviewWrapper.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.transfer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_transfer_receive
import briraren.composeapp.generated.resources.ic_transfer_send
import briraren.composeapp.generated.resources.choose_receiver
import briraren.composeapp.generated.resources.generate_qrcode
import briraren.composeapp.generated.resources.transfer_hint_receive
import briraren.composeapp.generated.resources.transfer_hint_send
import briraren.composeapp.generated.resources.transfer_title

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import tw.gov.dordador.imc.newtaipay.ui.base.StaticColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.dialogShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

@Composable
fun TransferScreen() {
    // The controller is read once from the composition local, and both button lambdas capture it.
    // The screen must therefore be composed under a provider of localRootNavController.
    val nav = localRootNavController.current
    StaticColumnViewWrapper(
        backgroundColor = background
    ) {
        DefaultAppBar(stringResource(Res.string.transfer_title))
        // Arrangement.spacedBy(24.dp) places 24dp between the two cards. The bottom content
        // padding is 86dp against 16dp at the top, which leaves extra space after the second card
        // once the list is scrolled to its end.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(
                start = 26.dp,
                top = 16.dp,
                end = 26.dp,
                bottom = 86.dp
            ),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // Modifier order matters here. dropShadow comes before clip, so the shadow is drawn
            // outside the clipped card. clip comes before background, so the surface fill takes
            // the dialogShape corners. If clip were moved before dropShadow, the shadow would be
            // cut away.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .dropShadow(
                            shape = dialogShape,
                            color = btnShadow,
                            blur = 16.dp,
                            offsetX = 0.dp,
                            offsetY = 4.dp,
                        )
                        .clip(dialogShape)
                        .background(surface),
                    verticalArrangement = Arrangement.spacedBy(26.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 44dp top padding spaces the icon from the card edge; spacedBy(26.dp)
                    // only applies between children. A null contentDescription treats the icon as
                    // decorative for accessibility services.
                    Image(
                        painter = painterResource(Res.drawable.ic_transfer_send),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 44.dp)
                            .size(100.dp),
                    )

                    Text(
                        text = stringResource(Res.string.transfer_hint_send),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = onSurfaceVariantUnedit600,
                        textAlign = TextAlign.Center,
                        style = medium16,
                    )

                    // The order of the button's modifiers sets its hit area. The 36dp bottom
                    // padding sits outside the clip, so it is neither coloured nor clickable.
                    // lightClick follows clip and background, so the tap area is the
                    // primary-coloured pill. The inner 52dp by 11dp padding comes last, so it
                    // insets the label inside that pill.
                    Text(
                        text = stringResource(Res.string.choose_receiver),
                        modifier = Modifier
                            .padding(bottom = 36.dp)
                            .clip(stadiumShape)
                            .background(primary)
                            .lightClick { nav.navigate(RootRoute.TransferSend) }
                            .padding(horizontal = 52.dp, vertical = 11.dp),
                        color = onPrimary,
                        textAlign = TextAlign.Center,
                        style = semiBold18,
                    )
                }
            }

            // This receive card repeats the send card's layout. Only the icon, the hint text, the
            // button colour and the target route differ.
            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .dropShadow(
                            shape = dialogShape,
                            color = btnShadow,
                            blur = 16.dp,
                            offsetX = 0.dp,
                            offsetY = 4.dp,
                        )
                        .clip(dialogShape)
                        .background(surface),
                    verticalArrangement = Arrangement.spacedBy(26.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_transfer_receive),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 44.dp)
                            .size(100.dp),
                    )

                    Text(
                        text = stringResource(Res.string.transfer_hint_receive),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = onSurfaceVariantUnedit600,
                        textAlign = TextAlign.Center,
                        style = medium16,
                    )

                    // This button uses the same modifier order as the send button, so its tap area
                    // is likewise the pill. It differs in the secondary background and in
                    // navigating to RootRoute.TransferReceive.
                    Text(
                        text = stringResource(Res.string.generate_qrcode),
                        modifier = Modifier
                            .padding(bottom = 36.dp)
                            .clip(stadiumShape)
                            .background(secondary)
                            .lightClick { nav.navigate(RootRoute.TransferReceive) }
                            .padding(horizontal = 52.dp, vertical = 11.dp),
                        color = onPrimary,
                        textAlign = TextAlign.Center,
                        style = semiBold18,
                    )
                }
            }
        }
    }
}

/**
 * This renders TransferScreen inside PreviewWrapper for IDE previews. It is private, so it cannot
 * be called elsewhere in the app.
 */
@Preview
@Composable
private fun PagePreview() = PreviewWrapper {
    TransferScreen()
}
