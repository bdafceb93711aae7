package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * records has no default: the key must be present, though it may be empty.
 */
@Serializable
data class CarbonReductionResult(
    val totalReduction: Double,
    val totalReductionPercentage: Double,
    val canLottery: Boolean,
    val records: List<CarbonReductionRecord>
)
