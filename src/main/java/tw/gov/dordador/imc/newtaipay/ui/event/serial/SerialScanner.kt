/*
 * Shows the shared scanner screen and, when a code is detected, stores it as "scannedResult" on
 * the previous back-stack entry and navigates back.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.serial

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.scan.BaseScannerScreen

@Composable
fun SerialScanner() {
    val navController = localRootNavController.current
    // Keyed on navController, so the callback is rebuilt only when the controller changes.
    val onQRCodeDetected: (String, () -> Unit) -> Unit = remember(navController) {
        { code: String, resume: () -> Unit ->
            // Hand the scanned code back to the previous screen
            navController.previousBackStackEntry?.savedStateHandle?.set("scannedResult", code)
            // Pops even with no previous entry, and then the code is not kept.
            navController.popBackStack()
            Unit
        }
    }

    BaseScannerScreen(onScanned = onQRCodeDetected)
}
