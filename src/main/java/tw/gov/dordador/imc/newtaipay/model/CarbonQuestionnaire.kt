/*
 * Questionnaire with an integer id, a name and its questions, kept in JSON order.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CarbonQuestionnaire(
    val id: Int,
    val name: String,
    val questions: List<CarbonQuestionnaireQuestion>
)
