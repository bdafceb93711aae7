/*
 * Wraps an EventPrize as the data payload of a BaseResponse reply.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class EventPrizeResponse(
    val data: EventPrize
) : BaseResponse()
