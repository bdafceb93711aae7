/*
 * Serializable questionnaire question carrying an integer id, a display name and its list of
 * answer options.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CarbonQuestionnaireQuestion(

    val id: Int,

    /**
     * 問題名稱
     */
    val name: String,

    val options: List<CarbonQuestionnaireOption>,

    )
