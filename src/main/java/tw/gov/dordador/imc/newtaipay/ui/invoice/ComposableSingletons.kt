package tw.gov.dordador.imc.newtaipay.ui.invoice

import androidx.compose.runtime.Composable

/**
 * Holds the lambda as one shared instance, created once, not per use.
 */
internal object ComposableSingletons {
    // Preview content: the invoice screen backed by a fresh view model
    internal val invoiceScreenPreview: @Composable () -> Unit = {
        InvoiceScreen(InvoiceViewModel())
    }
}
