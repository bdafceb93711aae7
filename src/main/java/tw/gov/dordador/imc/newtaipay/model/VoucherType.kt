/*
 * Two serializable voucher kinds, encoded under their constant names.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class VoucherType {
    COUPON, TICKET,
}
