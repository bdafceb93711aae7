package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Both dates stay plain strings; nothing here parses or checks their format.
 */
@Serializable
data class CarbonReductionRecord(

    /**
     * type
     */
    val recordType: Int,

    /**
     * date
     */
    val date: String,
    /**
     * Reduction
     */
    val reductionValue: Double,

    /**
     * Reduction percentage
     */
    val reductionPercentage: Double,


    /**
     * Last update time
     */
    val updatedAt: String,


    )
