/*
 * Serializable pair of a part number and an ETag, read from and written to the capitalized JSON
 * keys "PartNumber" and "ETag".
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PartETag(
    @SerialName("PartNumber") val partNumber: Int,
    @SerialName("ETag") val eTag: String
)
