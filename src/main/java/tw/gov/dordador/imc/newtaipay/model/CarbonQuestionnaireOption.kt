/*
 * One answer option, carrying an integer id and a name.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CarbonQuestionnaireOption(
    val id: Int,
    val name: String
)
