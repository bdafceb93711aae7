/*
 * Single-argument callback whose mode picks its job: mode 0 fills a lazy list with bill cards and
 * a footer, and any other mode passes a list to updateBills.
 */
package app.flow

import androidx.compose.foundation.lazy.LazyListScope
import app.data.updateBills

class BillListLambda(
    private val state: ParkingViewModel,
    private val mode: Int
) : ((Any) -> Unit) {
    override fun invoke(arg: Any) {
        when (mode) {
            0 -> {
                val listScope = arg as LazyListScope
                val bills = state.bills.value
                // Order numbers are the item keys, so they must be unique across bills.
                listScope.items(bills.size, key = { index -> bills[index].orderNo }) { index ->
                    ParkingBillItemCard(item = bills[index], viewModel = state)
                }
                listScope.item { ParkingBillListFooter() }
            }
            else -> {
                updateBills(state, arg as List<*>)
            }
        }
    }
}
