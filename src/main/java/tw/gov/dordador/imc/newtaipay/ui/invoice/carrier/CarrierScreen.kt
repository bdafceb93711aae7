/*
 * Shows one invoice carrier as a barcode image above its code text, with a button that unbinds it
 * after the user confirms. The button opens a confirmation alert whose OK calls the view model's
 * unbindCarrier. The outcome comes back separately through the view model's unbindSuccess stream,
 * which the screen collects; each emission shows a success alert whose OK pops the root navigation
 * back stack. Both alerts go through the dialog host from localCustomDialog, which is nullable, so
 * without one neither alert appears.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.carrier

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_unbind_carrier_message
import briraren.composeapp.generated.resources.alert_unbind_carrier_success_title
import briraren.composeapp.generated.resources.alert_unbind_carrier_title
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.carrier_title
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.unbind_short
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.Utils

/**
 * carrier is the code both drawn as a barcode and printed as text; the view model defaults to one
 * resolved by Koin.
 */
@Composable
fun CarrierScreen(
    carrier: String,
    viewModel: CarrierViewModel = koinViewModel()
) {
    val rootNav = localRootNavController.current
    val dialog = localCustomDialog.current
    // Click handlers are not coroutines, but getString suspends, so the confirmation dialog is
    // built inside a scope tied to this composition.
    val scope = rememberCoroutineScope()
    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) {
        viewModel.unbindSuccess.collect {
            // With no dialog host the safe call skips the alert, so the back-stack pop inside
            // onOkClick never runs either.
            dialog?.showDialog(
                DialogType.SystemAlert(
                    title = getString(Res.string.alert_unbind_carrier_success_title),
                    onOkClick = {
                        rootNav.popBackStack()
                    },
                )
            )
        }
    }

    BaseColumnViewWrapper(viewModel, backgroundColor = surfaceVariantGray) {
        DefaultAppBar(
            title = stringResource(Res.string.carrier_title),
            showArrow = true
        )

        // Modifier order shapes the card: the first padding acts as an outer margin, clip then
        // background paints the rounded surface, and the final 12dp padding insets the content
        // inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 20.dp)
                .clip(listCardShape)
                .background(surface)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Utils.getBarCode is called again on each recomposition of this column; the image is
            // fixed at 60dp high and ContentScale.Fit keeps its proportions within the width left
            // after the 24dp side padding.
            val qrPainter = Utils.getBarCode(carrier)
            Image(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 10.dp)
                    .height(60.dp),
                painter = qrPainter,
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier, text = carrier,
                    color = onSurfaceVariantDark800, style = semiBold16,
                )
                // Border comes before clip and darkClick, so the click feedback stays inside the
                // stadium outline; padding comes last, so the whole padded pill is the tap target.
                Text(
                    modifier = Modifier
                        .border(1.dp, outlineVariant, stadiumShape)
                        .clip(stadiumShape)
                        .darkClick {
                            // Confirming only calls unbindCarrier; the success alert and
                            // navigation follow from the unbindSuccess collection above, not from
                            // this callback.
                            scope.launch {
                                dialog?.showDialog(
                                    DialogType.SystemAlert(
                                        title = getString(Res.string.alert_unbind_carrier_title),
                                        message = getString(Res.string.alert_unbind_carrier_message),
                                        cancelTitle = getString(Res.string.cancel),
                                        okTitle = getString(Res.string.confirm),
                                        onOkClick = {
                                            viewModel.unbindCarrier()
                                        }
                                    )
                                )
                            }
                        }
                        .padding(vertical = 4.dp, horizontal = 12.dp),
                    text = stringResource(Res.string.unbind_short),
                    style = semiBold14,
                    color = onSurfaceVariantDarkGray700
                )
            }

        }
    }

}

@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
    }
}
