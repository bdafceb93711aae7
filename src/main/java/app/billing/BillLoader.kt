/*
 * Fills the fee search from a bill when no query has been typed yet, copying its id number, type
 * and paid flag. It then starts the fine and rent record fetches through launchRequests on the IO
 * dispatcher, passing any errors to handleErrors.
 */
package app.billing

import app.ui5.launchRequests
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

class BillLoader(
    private val viewModel: JalmeZaViewModel,
    private val bill: RootRoute.FeeBill,
) {
    suspend operator fun invoke() {
        // The bill only fills in the search when nothing was entered yet.
        if (viewModel.query.isBlank()) {
            viewModel.query = bill.idNumber
            viewModel.feeType = bill.type
            viewModel.isRent = bill.isPaid
        }
        launchRequests(
            viewModel,
            viewModel.dispatchers.io(),
            { errors -> viewModel.handleErrors(errors) },
            { callback -> viewModel.fetchFineRecords(callback) },
            { callback -> viewModel.fetchRentRecords(callback) },
        )
    }
}
