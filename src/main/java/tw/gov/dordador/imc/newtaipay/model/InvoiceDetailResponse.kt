/*
 * Wraps a single InvoiceData under the data key, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceDetailResponse(
    val data: InvoiceData
) : BaseResponse()
