/*
 * Maps visit types to serialized names, while value holds a separate label that serialization
 * ignores.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class VisitDoctorType(val value: String) {
    @SerialName("first")
    FIRST("初診"),

    @SerialName("follow-up")
    FOLLOW("複診");

}
