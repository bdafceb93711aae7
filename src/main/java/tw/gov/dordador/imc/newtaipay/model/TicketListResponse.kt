/*
 * Wraps a BaseRecord of TicketListItem entries as the data payload of a BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class TicketListResponse(
    val data: BaseRecord<TicketListItem>,
) : BaseResponse()
