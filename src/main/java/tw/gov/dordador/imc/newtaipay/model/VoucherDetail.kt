/*
 * Describes one voucher in full; dates stay as raw strings, and the usage and expiry flags and
 * timestamps may be null, unlike the required channel, address, spec and description.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class VoucherDetail(
    val name: String,
    val img: String?,
    val startAt: String?,
    val usedAt: String?,
    val endAt: String?,
    val isUsed: Boolean?,
    val isExpired: Boolean?,
    val channel: String,
    val address: String,
    val spec: String,
    val description: String,
)
