/*
 * Represents one voucher list entry; only id and type are non-null, so every other field must
 * tolerate null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class VoucherItem(
    val id: Int,
    val name: String?,
    val category: String?,
    val img: String?,
    val startAt: String?,
    val endAt: String?,
    val usedAt: String?,
    val isUsed: Boolean?,
    val isExpired: Boolean?,
    val type: VoucherType,
)
