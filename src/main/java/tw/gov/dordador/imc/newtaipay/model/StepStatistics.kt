/*
 * Holds daily and weekly step figures decoded from JSON, with target, distance, kilocalories, a
 * lottery flag and carbon per step.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null decodes without error; SerialName ties each
 * snake_case key to its property.
 */
@Serializable
data class StepStatistics(
    @SerialName("updated_at") val updatedAt: String?,
    @SerialName("daily_steps_target") val dailyStepsTarget: Int?,
    @SerialName("daily_total_steps") val dailyTotalSteps: Int?,
    @SerialName("daily_distance") val dailyDistance: Double?,
    @SerialName("daily_kilocalorie") val dailyKilocalorie: Double?,
    @SerialName("week_average_steps") val weekAverageSteps: Double?,
    @SerialName("week_total_steps") val weekTotalSteps: Int?,
    @SerialName("did_lottery") val didLottery: Boolean?,
    @SerialName("carbon_per_step") val carbonPerStep: Double?,
)
