/*
 * Click handler for a row's renew button that opens the renew confirmation alert inside the
 * supplied coroutine scope.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.borrow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.BookBorrowItem
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog

class BookBorrowRenewClick(
    private val coroutineScope: CoroutineScope,
    private val dialog: CustomDialog?,
    private val viewModel: BookBorrowViewModel,
    private val item: BookBorrowItem
) : () -> Unit {
    override fun invoke() {
        // The alert suspends while loading strings, but a click callback cannot suspend, so it is
        // launched here.
        coroutineScope.launch {
            BookBorrowRenewAlert(dialog, viewModel, item).invoke()
        }
    }
}
