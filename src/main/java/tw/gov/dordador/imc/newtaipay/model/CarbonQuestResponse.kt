/*
 * Response envelope whose data field holds one CarbonQuestionnaire, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CarbonQuestResponse(
    val data: CarbonQuestionnaire
) : BaseResponse()
