/*
 * Carbon and average-carbon figures decoded from snake_case JSON keys; a missing created_at field
 * decodes to null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BraneViaData(
    val carbon: Double,
    @SerialName("average_carbon") val averageCarbon: Double,
    @SerialName("created_at") val createdAt: String? = null
)
