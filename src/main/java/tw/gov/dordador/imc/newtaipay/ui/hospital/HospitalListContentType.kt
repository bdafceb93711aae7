/*
 * Turns a per-item content-type function into an index-based one over the OPD list items.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital

import tw.gov.dordador.imc.newtaipay.model.OPDListItem

private class HospitalListContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<OPDListItem>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
