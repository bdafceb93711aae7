/*
 * Serializable response that adds to BaseResponse a required data field of PregnancyData.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class PregnancyResponse(
    val data: PregnancyData
): BaseResponse()
