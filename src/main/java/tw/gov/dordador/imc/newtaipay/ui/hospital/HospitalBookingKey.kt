/*
 * Turns a per-item key function into an index-based one over the booking list.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

import tw.gov.dordador.imc.newtaipay.model.OPDBookingListItem

private class HospitalBookingKey(
    private val key: (Any?) -> Any,
    private val items: List<OPDBookingListItem>
): (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
