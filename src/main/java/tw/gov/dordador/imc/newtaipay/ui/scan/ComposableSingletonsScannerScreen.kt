/*
 * Keeps one shared composable lambda, created once, that shows the base scanner page in its
 * permission-denied state.
 */
package tw.gov.dordador.imc.newtaipay.ui.scan

import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.utils.PermissionStatus

object ComposableSingletonsScannerScreen {

	internal val permissionDeniedScannerPage: @Composable () -> Unit = {
		BaseScannerPage(PermissionStatus.Denied)
	}
}
