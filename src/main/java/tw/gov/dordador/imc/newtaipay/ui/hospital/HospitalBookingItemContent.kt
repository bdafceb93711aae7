/*
 * Draws one booking row in a lazy list: the item at the given index becomes an AppointmentCell,
 * and tapping cancel there reports a Cancel action for that item.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.model.OPDBookingListItem

private class HospitalBookingItemContent(
    private val items: List<OPDBookingListItem>,
    private val action: (HospitalActionType) -> Unit
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // index must lie within items, since the list is read directly.
        val item = items[index]
        AppointmentCell(
            data = item,
            onCancel = { action(HospitalActionType.Cancel(item)) }
        )
    }
}
