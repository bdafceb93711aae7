/*
 * Turns a per-item key function into an index lookup over items; an index out of range throws.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import tw.gov.dordador.imc.newtaipay.model.VoucherItem

private class ItemKeyProvider(
    private val key: (VoucherItem?) -> Any?,
    private val items: List<VoucherItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
