package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field is nullable; a JSON null in any of them decodes without error.
 */
@Serializable
data class EsgCard(
    val cardNo: String?,
    val cardName: String?,
    val cardFaceId: String?,
    val registerType: String?
)
