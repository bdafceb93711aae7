/*
 * Handles a scanned QR value. A valid URL is stored in viewModel.text, and the WalletVerify route
 * is opened. isEnabled is then cleared, which removes the scanner from WalletVerifyContent. Any
 * other value queues a SystemAlert titled with source whose ok action wraps resume. If there is no
 * dialog queue, nothing happens.
 */
package app.wallet.verify

import android.webkit.URLUtil

import androidx.navigation.NavHostController

import app.points.DelegatingAction

import app.dialogs.DialogQueue
import app.dialogs.SystemAlert

import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class WalletVerifyAction(
    val viewModel: OtpInputState,
    val navigator: NavHostController,
    val callback: DialogQueue?,
    val source: String
) : (String, () -> Unit) -> Unit {
    override fun invoke(url: String, resume: () -> Unit) {
        // Only a scanned URL continues to verification; anything else shows the error dialog.
        if (URLUtil.isValidUrl(url)) {
            viewModel.text.value = url
            val verify = RootRoute.WalletVerify()
            navigator.navigate(verify)
            viewModel.isEnabled.value = false
        } else {
            if (callback != null) {
                val action = DelegatingAction(18, resume)
                callback.addDialog(SystemAlert(title = source, okTitle = action))
            }
        }
    }
}
