/*
 * OK-button action for the renew alert that asks the view model to renew the item by its
 * itemNumber.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.borrow

import tw.gov.dordador.imc.newtaipay.model.BookBorrowItem

class RenewBookAction(
    private val viewModel: BookBorrowViewModel,
    private val item: BookBorrowItem
) : () -> Unit {
    override fun invoke() {
        viewModel.renewBook(item.itemNumber)
    }
}
