/*
 * Builds the wallet verification screen around a QR scanner. The root navigator's saved-state keys
 * feed VerifyResultHandler: verifiedResult with kind 0 and 400L, and cancelVerify with kind 1. The
 * scanner is shown only while isEnabled is true. A valid scan therefore hides it, and a true
 * cancel flag brings it back.
 */
package app.wallet.verify

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.navigation.ObserveSavedStateResult

import app.resources.AlertStrings

import app.scanner.QrCodeScanner

import app.ui5.BaseScreen
import app.ui5.LocalDialogQueue

import org.jetbrains.compose.resources.stringResource

import org.koin.androidx.compose.koinViewModel

@Composable
fun WalletVerifyContent(viewModel: OtpInputState = koinViewModel()) {
    val navigator = LocalNavController.current
    val dialogQueue = LocalDialogQueue.current
    val source = stringResource(AlertStrings.invalidCodeMessage.value)
    ObserveSavedStateResult(navigator, "verifiedResult", 400L, remember(viewModel) { VerifyResultHandler(viewModel, 0) })

    ObserveSavedStateResult(navigator, "cancelVerify", onResult = remember(viewModel) { VerifyResultHandler(viewModel, 1) })

    LaunchedEffect(Unit) {
    }

    BaseScreen(viewModel) {
        if (viewModel.isEnabled.value) {
            QrCodeScanner(
                remember(viewModel, navigator, dialogQueue, source) {
                    WalletVerifyAction(viewModel, navigator, dialogQueue, source)
                }
            )
        }
    }
}
