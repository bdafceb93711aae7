/*
 * Serializable response whose data field holds a BaseRecord of DonateInvoiceListData results.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class DonateInvoiceListResponse(val data: BaseRecord<DonateInvoiceListData>) : BaseResponse()
