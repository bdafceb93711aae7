package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so callers must handle null for each statistic.
 */
@Serializable
data class StepStatistics(
    val updatedAt: String?,
    val dailyStepsTarget: Int?,
    val dailyTotalSteps: Int?,
    val dailyDistance: Double?,
    val dailyKilocalorie: Double?,
    val weekAverageSteps: Double?,
    val weekTotalSteps: Int?,
    val didLottery: Boolean?,
    val carbonPerStep: Double?,
)
