/*
 * Screen where the user enters a serial number and sends it to the view model to claim a reward.
 * The serial can be typed or can arrive as a String under the "scannedResult" navigation key.
 * Either way it lands in viewModel.serialNumber, and that value also decides whether the send
 * button is active. Events the view model emits on uiEvent go to SerialEventCollector, which shows
 * feedback through the current custom dialog.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.serial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.event_serial_title
import briraren.composeapp.generated.resources.ic_input_scan
import briraren.composeapp.generated.resources.input_serial_placeholder
import briraren.composeapp.generated.resources.send

import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.input.TextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.ifTrue
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.lightClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.bold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * The view model defaults to the Koin-provided instance, and passing one in explicitly replaces
 * that lookup.
 */
@Composable
fun EventSerialScreen(viewModel: EventSerialViewModel = koinViewModel()) {
    val navHost = localRootNavController.current
    val dialog = localCustomDialog.current

    // A String posted under the "scannedResult" key overwrites whatever was typed, so a scanned
    // value replaces the current serial rather than being appended to it.
    navHost.ObserveNavResult("scannedResult") { result: String ->
        viewModel.serialNumber.value = result
    }

    // Keyed on Unit, this collection starts once when the screen enters composition and is
    // cancelled when it leaves, so recompositions neither restart it nor add a second collector.
    LaunchedEffect(key1 = Unit) {
        viewModel.uiEvent.collect(SerialEventCollector(dialog))
    }

    BaseViewWrapper(viewModel) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DefaultAppBar(stringResource(Res.string.event_serial_title))
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 42.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                Box(contentAlignment = Alignment.TopStart) {
                    // The 46dp end padding leaves room for the scan icon drawn over the field's
                    // right edge, so typed text does not run underneath it.
                    TextField(
                        value = viewModel.serialNumber,
                        placeholder = stringResource(Res.string.input_serial_placeholder),
                        backgroundColor = surfaceVariantGray,
                        contentPadding = PaddingValues(start = 16.dp, top = 10.dp, end = 46.dp, bottom = 10.dp)
                    )
                    // Declared after the field inside the same Box, the icon is drawn on top of it
                    // at CenterEnd. clearClick comes before padding in the chain, so it applies to
                    // the padded bounds around the 24dp icon, not just the icon itself.
                    Image(
                        painter = painterResource(Res.drawable.ic_input_scan),
                        contentDescription = null,
                        modifier = Modifier
                            .clearClick {
                                // Opens the scan route, and a value handed back under
                                // "scannedResult" is picked up by the observer registered above.
                                navHost.navigate(RootRoute.EventSerialScan)
                            }
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                            .size(24.dp)
                            .align(Alignment.CenterEnd)
                    )
                }
                // Blank means empty or whitespace only. A serial of "  " leaves the button gray
                // and unclickable, while "A1" enables it.
                val enable = viewModel.serialNumber.value.isNotBlank()
                Text(
                    text = stringResource(Res.string.send),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(stadiumShape)
                        .background(if (enable) primary else onSurfaceVariantDisable100)
                        .ifTrue(enable) {
                            // The click handler is attached only while enable is true, so
                            // getReward cannot be triggered from the disabled state. The clip
                            // before background makes the colour fill the stadium shape instead of
                            // a rectangle.
                            lightClick { viewModel.getReward() }
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = if (enable) onPrimary else onSurfaceVariantGray400,
                    textAlign = TextAlign.Center,
                    style = bold18
                )
            }
        }
    }
}

@Preview
@Composable
private fun SerialPreview() {
    PreviewWrapper {
    }
}
