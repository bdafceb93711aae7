/*
 * Serializable answer option decoded from snake_case JSON keys, with isAnswer flagging whether it
 * is an answer.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Option(
    val id: Int,
    @SerialName("municipality_question_id") val municipalityQuestionID: Int,
    val name: String,
    @SerialName("is_answer") val isAnswer: Boolean,
)
