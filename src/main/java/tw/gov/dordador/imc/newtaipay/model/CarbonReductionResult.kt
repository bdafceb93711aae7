/*
 * Serializable carbon reduction summary holding overall totals, a lottery eligibility flag and the
 * per-entry records, with snake_case JSON keys mapped through SerialName.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CarbonReductionResult(
    @SerialName("total_reduction") val totalReduction: Double,
    @SerialName("total_reduction_percentage") val totalReductionPercentage: Double,
    @SerialName("can_lottery") val canLottery: Boolean,
    val records: List<CarbonReductionRecord>
)
