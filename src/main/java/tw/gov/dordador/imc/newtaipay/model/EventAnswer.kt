package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Nullable without defaults, so keys must still appear under default Json settings.
 */
@Serializable
data class EventAnswer(
    val id: Int,
    val optionId: Int?,
    val answer: String?
)
