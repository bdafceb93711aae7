/*
 * Shows one invoice's detail. It loads that invoice by number and, in a separate effect, starts
 * the view model's event observation with this screen's scope, dialog queue and nav controller. It
 * then draws the detail content inside the base screen frame with a remembered list state.
 */
package app.invoice2

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import dm.DetailBackground
import app.ui5.BaseScreen
import org.koin.androidx.compose.koinViewModel
import app.dialogs.LocalDialogQueue
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
/**
 * 發票明細
 */
@Composable
fun InvoiceDetailScreen(
    invoiceNo: String,
    vm: InvoiceViewModel = koinViewModel()
) {
    val navController = LocalNavController.current
    val dialogQueue = LocalDialogQueue.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // Both effects are keyed on Unit, so a different invoiceNo passed on recomposition does not
    // trigger a new load.
    LaunchedEffect(Unit) {
        vm.loadInvoiceDetail(invoiceNo)
    }
    LaunchedEffect(Unit) {
        vm.observeEvents(scope, dialogQueue, navController)
    }

    BaseScreen(vm, DetailBackground) {
        InvoiceDetailContent(scope, vm, dialogQueue, listState)
    }
}
