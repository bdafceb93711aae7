/*
 * Average step count, serialized as average_steps, plus a reassignable nullable list of Step
 * records.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StepDaily(
    @SerialName("average_steps") val averageSteps: Int?,
    var steps: List<Step>?
)
