/*
 * Request body for one page of vouchers, filtered by a single status.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class VoucherListRequest(
    val page: Int,
    val limit: Int,
    val status: VoucherStatus
) : RequestBody
