package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Both values are strings, so leading zeros in phone numbers are kept.
 */
@Serializable
data class HgLoginRequest(
    val phone: String,
    val idNo: String
) : RequestBody {

}
