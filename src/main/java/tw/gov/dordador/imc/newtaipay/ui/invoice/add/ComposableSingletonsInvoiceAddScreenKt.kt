/*
 * Holds a preview lambda that renders InvoiceAddScreen with a newly created InvoiceAddViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.add

import androidx.compose.runtime.Composable

public object ComposableSingletonsInvoiceAddScreenKt {
  internal val invoiceAddScreenPreview: @Composable () -> Unit = {
    InvoiceAddScreen(InvoiceAddViewModel())
  }
}
