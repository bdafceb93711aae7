/*
 * BaseResponse subclass whose required data field carries the StepDaily payload.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class StepRecordResponse(
    val data: StepDaily
) : BaseResponse()
