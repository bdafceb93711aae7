/*
 * Request body carrying a mobile number and its country code, serialized under the key
 * country_code.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileOTPRequest(
    @SerialName("country_code") val countryCode: String,
    val mobile: String,
) : RequestBody
