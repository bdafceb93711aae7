/*
 * Scans a QR code for an event quest and accepts it only when it parses as a URL whose host equals
 * the app's deep-link host and whose query holds a non-blank activity_code. A match is written
 * into the previous back-stack entry's saved state under "scannedResult", and then this screen is
 * popped. Any other scan raises a system alert whose confirm button calls resume.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.quest

import androidx.compose.runtime.Composable
import io.ktor.http.parseUrl
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.event_scan_qr_wrong
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.scan.BaseScannerScreen
import tw.gov.dordador.imc.newtaipay.utils.AppConfig

@Composable
fun EventScanner() {
    val navController = LocalRootNavController.current
    val customDialog = LocalCustomDialog.current
    val alertEventScanQrWrong = stringResource(Res.string.event_scan_qr_wrong)
    val strConfirm = stringResource(Res.string.confirm)

    BaseScannerScreen { result, resume ->
        val deepLink = parseUrl(result)
        // A null parse leaves host null, so a non-URL scan such as plain text fails this check.
        val isDeepLink = deepLink?.host == AppConfig.DEEP_LINK_HOST
        // If the key is absent this is null, and the blank check below treats it as a bad scan.
        val activityCode = deepLink?.parameters?.get("activity_code")

        // Hand a valid activity code back to the previous screen; otherwise alert and resume scanning
        if (isDeepLink && !activityCode.isNullOrBlank()) {
            // This must run before popBackStack, because afterwards previousBackStackEntry would
            // point one entry further back.
            navController.previousBackStackEntry?.savedStateHandle?.set("scannedResult", activityCode)
            navController.popBackStack()
        } else {
            // If no dialog host is provided, no alert is shown.
            customDialog?.run {
                showDialog(
                    DialogType.SystemAlert(
                        title = alertEventScanQrWrong,
                        okTitle = strConfirm,
                        onOkClick = { resume() }
                    )
                )
            }
        }
    }
}
