/*
 * Serializable request body that sends a questionnaire id together with its list of answers.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class AnswerCarbonQuestRequest(
    val id: Int,
    val questions: List<CarbonQuestionnaireAns>,
) : RequestBody
