package borrow

import api.call.ApiResult
import tw.gov.dordador.imc.newtaipay.ui.library.borrow.BookBorrowType

/**
 * Records loaded on success are stored in the view model; only an ErrorResult reaches the
 * callback.
 */
internal class LoadBorrowsLambda(
    private val viewModel: BorrowViewModel,
    private val kind: Int,
) : suspend ((ApiResult) -> Unit) -> Unit {

    override suspend fun invoke(callback: (ApiResult) -> Unit) {
        // kind 0 loads the borrowing records, any other kind the overdue ones
        val type = if (kind == 0) BookBorrowType.Borrowing else BookBorrowType.Overdue
        viewModel.loadRecords(type, callback)
    }
}
