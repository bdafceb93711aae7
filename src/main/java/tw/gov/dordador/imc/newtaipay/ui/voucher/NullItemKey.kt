/*
 * Returns null for any item, including null, so no item gets an explicit key.
 */
package tw.gov.dordador.imc.newtaipay.ui.voucher

import tw.gov.dordador.imc.newtaipay.model.VoucherItem

private object NullItemKey : (VoucherItem?) -> Nothing? {
    override fun invoke(item: VoucherItem?): Nothing? = null
}
