/*
 * Holds the allow_time value decoded from JSON as a string that may be null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EsgAllowTime(
    @SerialName("allow_time") val allowTime: String?
)
