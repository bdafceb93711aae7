/*
 * Clears the shared ExternalUriHandler listener when the enclosing DisposableEffect is disposed.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.runtime.DisposableEffectResult

import tw.gov.dordador.imc.newtaipay.utils.ExternalUriHandler

class RootScreenDisposeResult : DisposableEffectResult {
    override fun dispose() {
        ExternalUriHandler.listener = null
    }
}
