/*
 * Serializable vehicle record whose JSON key car_no is mapped onto the carNo property.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VehicleInfo(
    val id: Int,
    @SerialName("car_no") val carNo: String,
    val type: VehicleType
)
