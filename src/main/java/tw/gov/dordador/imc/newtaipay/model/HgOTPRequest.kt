/*
 * Request body carrying phone, id_no, case_id and otp_code, all required strings, serialized as
 * JSON under those keys.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HgOTPRequest(
    val phone: String,
    @SerialName("id_no") val idNo: String,
    @SerialName("case_id") val caseId: String,
    @SerialName("otp_code") val otpCode: String
) : RequestBody {
}
