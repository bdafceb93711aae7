/*
 * Wraps an OPD list item and a callback into a no-argument function that reports a Booking action
 * for that item.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

import tw.gov.dordador.imc.newtaipay.model.OPDListItem

private class BookingAction(
    private val action: (HospitalActionType) -> Unit,
    private val item: OPDListItem
) : () -> Unit {
    override fun invoke() {
        action(
            HospitalActionType.Booking(item)
        )
    }
}
