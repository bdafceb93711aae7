/*
 * Decodes one card entry: each of its four string properties is read from a snake_case JSON key,
 * and any of them may be null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EsgCard(
    @SerialName("card_no") val cardNo: String?,
    @SerialName("card_name") val cardName: String?,
    @SerialName("card_face_id") val cardFaceId: String?,
    @SerialName("register_type") val registerType: String?
)
