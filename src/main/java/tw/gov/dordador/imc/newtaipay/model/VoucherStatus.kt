/*
 * Voucher states travel as the string codes "0", "1" and "2", not as constant names.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class VoucherStatus {
    @SerialName("0")
    UNUSED,

    @SerialName("1")
    USED,

    @SerialName("2")
    EXPIRED
}
