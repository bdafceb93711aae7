/*
 * Vehicle kind that is serialized as the letter M for SCOOTER and C for CAR.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VehicleType {
    @SerialName("M")
    SCOOTER,

    @SerialName("C")
    CAR
}
