package tw.gov.dordador.imc.newtaipay.ui.invoice.carrier.bind

import androidx.compose.runtime.Composable

// Preview content for the bind carrier screen
val bindCarrierScreenLambda: @Composable () -> Unit = {
    BindCarrierScreen(BindCarrierViewModel())
}
