package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * isDone is decoded as text; link may be null but must be present.
 */
@Serializable
data class MailQuestionnaireItem(
    val isDone: String,
    val link: String?
)
