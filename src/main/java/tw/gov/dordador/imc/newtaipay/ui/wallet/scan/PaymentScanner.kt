/*
 * Scans a QR code, accepts it only if it is a valid URL, stores it in the shared view model, hides
 * the scanner and opens the wallet verify route. When that route returns a "verifiedResult" JSON
 * string, it is decoded into CommonVerifyData and the model is asked for a payment URL. The model
 * answers with one-shot events: success opens the browser and leaves this screen, failure shows an
 * alert that brings the scanner back. A "cancelVerify" result also brings the scanner back.
 */
package tw.gov.dordador.imc.newtaipay.ui.wallet.scan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_qrcode_not_valid_title
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.ui.scan.BaseScannerScreen
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull
import tw.gov.dordador.imc.newtaipay.utils.isValidUrl
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

@Composable
fun PaymentScanner(model: PaymentScannerViewModel = koinViewModel()) {
    val controller = localRootNavController.current
    val dialog = localCustomDialog.current
    val errorMsg = stringResource(Res.string.alert_qrcode_not_valid_title)

    // If the JSON does not decode, the result is null, no request is made and the scanner stays
    // hidden.
    controller.ObserveNavResult<String>("verifiedResult") { json ->
        // 流程：掃驗證碼 -> getPaymentUrl()，伴隨 uuid 與 verifyPass
        val verifyData = json.decodeFromStringOrNull<CommonVerifyData>()

        verifyData?.let {
            model.getPaymentUrl(it)
        }
    }

    // Only a true value re-shows the scanner; false changes nothing.
    controller.ObserveNavResult<Boolean>("cancelVerify") { cancel ->
        if (cancel) {
            model.showScanner.value = true
        }
    }

    // Keyed on Unit, so collection starts once while this screen stays in composition, and each
    // channel event reaches this collector once.
    LaunchedEffect(Unit) {
        model.uiEvent.collect { event ->
            when (event) {
                is PaymentUiEvent.GetUrlSuccess -> {
                    openBrowser(event.url)
                    controller.popBackStack()

                }
                is PaymentUiEvent.GetUrlFailed -> {
                    // Pressing OK re-shows the scanner so the user can scan again.
                    dialog?.showDialog(DialogType.SystemAlert(
                        title = event.message,
                        onOkClick = {
                            model.showScanner.value = true
                        }
                    ))

                }
            }
        }
    }

    BaseViewWrapper(model) {
        if (model.showScanner.value) {
            // Only the invalid branch resumes the camera; the valid branch hides the scanner
            // instead.
            BaseScannerScreen() { qrCode, resumeCamera ->
                if (qrCode.isValidUrl()) {
                    // Stored before navigating because getPaymentUrl later sends this value
                    // together with the verify result.
                    model.currentScannedData.value = qrCode

                    // 流程：掃描 -> 導向驗證頁面
                    controller.navigate(RootRoute.WalletVerify())
                    // The scanner leaves composition while verifying and returns only through
                    // cancelVerify or a failed fetch.
                    model.showScanner.value = false
                } else {
                    dialog?.showDialog(DialogType.SystemAlert(
                        title = errorMsg,
                        onOkClick = {
                            resumeCamera()
                        }
                    ))
                }

            }
        }
    }

}
