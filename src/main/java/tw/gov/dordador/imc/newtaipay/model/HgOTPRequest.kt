package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * otpCode stays a String so that an OTP code's leading zeros survive encoding.
 */
@Serializable
data class HgOTPRequest(
    val phone: String,
    val idNo: String,
    val caseId: String,
    val otpCode: String
) : RequestBody {
}
