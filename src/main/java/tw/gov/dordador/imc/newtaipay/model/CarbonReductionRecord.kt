/*
 * Serializable record of one carbon reduction entry: SerialName maps snake_case JSON keys such as
 * record_type and reduction_value onto camelCase properties, while date and updatedAt stay as raw
 * strings.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CarbonReductionRecord(

    /**
     * type
     */
    @SerialName("record_type") val recordType: Int,

    /**
     * date
     */
    val date: String,
    /**
     * Reduction
     */
    @SerialName("reduction_value") val reductionValue: Double,

    /**
     * Reduction percentage
     */
    @SerialName("reduction_percentage") val reductionPercentage: Double,


    /**
     * Last update time
     */
    @SerialName("updated_at") val updatedAt: String,


    )
