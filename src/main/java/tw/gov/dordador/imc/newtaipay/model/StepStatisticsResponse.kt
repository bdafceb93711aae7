/*
 * Decodes a response whose data object holds StepStatistics, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class StepStatisticsResponse(
    val data: StepStatistics,
) : BaseResponse()
