/*
 * Fills a LazyListScope with rows from one of the view model's record lists, chosen by mode,
 * followed by a matching footer.
 */
package app.booking

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import tw.gov.dordador.imc.newtaipay.model.HospitalListItem

class HospitalListContent(
    private val viewModel: HospitalViewModel,
    private val onSelect: (HospitalListItem) -> Unit,
    private val mode: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Mode 0 shows booking records; every other value, not only 1, shows OPD records.
        when (mode) {
            0 -> {
                val data = viewModel.bookingRecords.value
                scope.items(data) {
                    BookingRecord(it, onSelect)
                }
                // The footer is added after the rows, so it stays last even when the list is
                // empty.
                scope.item(content = BookAction.bookingRecordsFooter)
            }

            else -> {
                val data = viewModel.opdRecords.value
                scope.items(data) {
                    HospitalItem(it, onSelect)
                }
                scope.item(content = BookAction.opdRecordsFooter)
            }
        }
    }
}
