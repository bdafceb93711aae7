package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class Option(
    val id: Int,
    val municipalityQuestionID: Int,
    val name: String,
    val isAnswer: Boolean,
)
