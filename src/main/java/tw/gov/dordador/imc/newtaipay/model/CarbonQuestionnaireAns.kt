/*
 * One answer pairing question_id with option_id; both are var, so a selection can be changed in
 * place.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CarbonQuestionnaireAns(
    @SerialName("question_id") var questionId: Int,
    @SerialName("option_id") var optionId: Int
)
