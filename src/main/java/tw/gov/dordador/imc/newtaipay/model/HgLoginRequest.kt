/*
 * Login request body serialized as JSON with keys phone and id_no, both required.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HgLoginRequest(
    val phone: String,
    @SerialName("id_no") val idNo: String
) : RequestBody {

}
