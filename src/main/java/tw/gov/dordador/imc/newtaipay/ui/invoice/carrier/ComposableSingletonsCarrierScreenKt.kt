package tw.gov.dordador.imc.newtaipay.ui.invoice.carrier

import androidx.compose.runtime.Composable

/**
 * The lambda is created once with the object and reused on every access.
 */
object ComposableSingletonsCarrierScreenKt {
    // Preview content of the carrier screen with a sample carrier code
    internal val carrierScreenPreview: @Composable () -> Unit = {
        CarrierScreen("/ABC1234", CarrierViewModel())
    }
}
