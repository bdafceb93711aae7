/*
 * Holds shared composable lambdas for the invoice list: a preview rendering the screen with a
 * fresh InvoiceListViewModel, and a list item that adds empty space.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.list

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsInvoiceListScreen {
    val invoiceListScreenPreview: @Composable () -> Unit = {
        InvoiceListScreen(InvoiceListViewModel())
    }

    /**
     * As a LazyItemScope extension, this can serve as lazy-list item content, giving 86.dp of
     * blank height.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(86.dp)
        )
    }
}
