package tw.gov.dordador.imc.newtaipay.ui.invoice.add

import androidx.compose.runtime.Composable

public object ComposableSingletonsInvoiceAddScreenKt {
  /**
   * Each invocation builds a fresh InvoiceAddViewModel, so no state is shared between calls.
   */
  internal val lambda_2011999660: @Composable () -> Unit = {
    InvoiceAddScreen(InvoiceAddViewModel())
  }
}
