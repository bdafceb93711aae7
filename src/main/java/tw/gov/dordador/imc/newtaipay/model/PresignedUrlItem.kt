/*
 * Serializable pairing of a part number, read from part_number, with its URL.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PresignedUrlItem(@SerialName("part_number") val partNumber: Int, val url: String)
