/*
 * Hosts a scanner whose scans request a payment link, and reacts to the outcome. Each scan's text
 * and resume callback are stored in the view model before getPaymentUrl is called, because the
 * request reads the stored text. This screen collects the view model's events. A returned URL
 * opens in the browser and this screen is popped. A failure shows an alert whose OK button runs
 * and then clears the stored resume callback.
 */
package tw.gov.dordador.imc.newtaipay.ui.fee.scan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.scan.BaseScannerScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.scan.PaymentUiEvent
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

@Composable
fun FeeScanner(
    viewModel: FeeScannerViewModel = koinViewModel()
) {
    val rootNavController = localRootNavController.current
    val dialog = localCustomDialog.current
    // Keyed on Unit, so one collector runs for as long as this screen stays composed, rather than
    // restarting on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect {
            when (it) {
                is PaymentUiEvent.GetUrlSuccess -> {
                    openBrowser(it.url)
                    rootNavController.popBackStack()
                }

                is PaymentUiEvent.GetUrlFailed -> {
                    dialog?.showDialog(
                        dialogType = DialogType.SystemAlert(
                            it.message,
                            onOkClick = {
                                viewModel.currentResume.value?.invoke()
                                viewModel.currentResume.value = null
                            }
                        )
                    )
                }
            }
        }
    }
    BaseViewWrapper(viewModel = viewModel) {
        BaseScannerScreen { data, resume ->
            viewModel.currentScannedData.value = data
            viewModel.currentResume.value = resume
            viewModel.getPaymentUrl()
        }
    }
}
