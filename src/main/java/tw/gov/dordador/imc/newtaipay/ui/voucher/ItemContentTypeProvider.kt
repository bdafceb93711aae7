/*
 * Adapts a per-item content-type function to the index lookup that lazy lists use; an index
 * outside items throws.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import tw.gov.dordador.imc.newtaipay.model.VoucherItem

private class ItemContentTypeProvider(
    private val contentType: (VoucherItem?) -> Any?,
    private val items: List<VoucherItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
