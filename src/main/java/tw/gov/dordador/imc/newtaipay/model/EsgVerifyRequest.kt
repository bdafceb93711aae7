/*
 * Request body that serializes one outward number under the outward_no key.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EsgVerifyRequest(
    @SerialName("outward_no") val outwardNo: String
) : RequestBody
