/*
 * Holds the verify_time value decoded from JSON as a string that may be null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EsgCardVerifyTime(
    @SerialName("verify_time") val verifyTime: String?
)
