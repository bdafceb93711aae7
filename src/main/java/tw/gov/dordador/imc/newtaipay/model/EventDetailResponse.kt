/*
 * Extends BaseResponse with a single EventDetailData payload under the serialized key data.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class EventDetailResponse(
    val data: EventDetailData
) : BaseResponse()
