/*
 * Wraps one TicketDetail as the data payload of a serializable BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class TicketDetailResponse(
    val data: TicketDetail,
) : BaseResponse()
