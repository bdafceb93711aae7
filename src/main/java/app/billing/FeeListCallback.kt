/*
 * Fills a lazy list with records for the selected fee type: rent records for RENT and fine records
 * for any other type, then a footer.
 */
package app.billing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import tw.gov.dordador.imc.newtaipay.ui.fee.search.FeeType

class FeeListCallback(
    private val viewModel: JalmeZaViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Rent bills and fines are kept in separate lists.
        if (viewModel.feeType == FeeType.RENT) {
            scope.items(viewModel.rentRecords) { record ->
                RentRecordItem(record, viewModel)
            }
        } else {
            scope.items(viewModel.fineRecords) { record ->
                FineRecordItem(record, viewModel)
            }
        }
        // Added outside both branches, so the footer appears even when the chosen list is empty.
        scope.item { FeeListFooter() }
    }
}
