/*
 * Response extending BaseResponse whose data key must decode as CheckCarbonData.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckCarbonQuestResponse(
    val data: CheckCarbonData,
) : BaseResponse()
