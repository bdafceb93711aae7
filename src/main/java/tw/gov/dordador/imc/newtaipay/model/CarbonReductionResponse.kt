/*
 * Wraps one CarbonReductionResult under the JSON key data, on top of BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CarbonReductionResponse(
    val data: CarbonReductionResult,
) : BaseResponse()
