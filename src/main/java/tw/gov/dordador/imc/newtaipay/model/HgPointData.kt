/*
 * Decodes a nullable phone and a nullable remain_point count from JSON.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HgPointData(
	val phone: String?,
	@SerialName("remain_point") val remainPoint: Int?
)
