/*
 * Holds a questionnaire's is_done flag, kept as a string, and an optional link.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MailQuestionnaireItem(
    @SerialName("is_done") val isDone: String,
    val link: String?
)
