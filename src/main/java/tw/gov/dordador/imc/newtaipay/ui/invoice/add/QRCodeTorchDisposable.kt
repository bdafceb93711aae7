/*
 * A DisposableEffect result that writes false to the torch state when the effect is disposed.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.add

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

private class QRCodeTorchDisposable(
    private val torchState: MutableState<Boolean>,
) : DisposableEffectResult {

    override fun dispose() {
        torchState.value = false
    }
}
