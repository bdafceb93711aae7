/*
 * Event answer whose optionId and answer are nullable, so either may arrive as JSON null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventAnswer(
    val id: Int,
    @SerialName("option_id") val optionId: Int?,
    val answer: String?
)
