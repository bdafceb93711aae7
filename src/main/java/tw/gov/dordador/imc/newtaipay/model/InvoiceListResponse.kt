/*
 * Wraps InvoiceData records in a BaseRecord under the data key, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceListResponse(
    val data: BaseRecord<InvoiceData>
) : BaseResponse()
