/*
 * Pairs a mobile string with a token serialized under otp_token, typed as a RequestBody.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OTPRequest(
    val mobile: String,
    @SerialName("otp_token") val otpToken: String
) : RequestBody
