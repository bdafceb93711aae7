package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Country code and mobile number are sent as separate required fields.
 */
@Serializable
data class MobileOTPRequest(
    val countryCode: String,
    val mobile: String,
) : RequestBody
