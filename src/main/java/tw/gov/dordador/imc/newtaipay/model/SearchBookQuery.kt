/*
 * One keyword-against-field search criterion; its combining condition defaults to "and" when not
 * given.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchBookQuery(
    val condition: String = "and",
    @SerialName("field_type") val fieldType: String,
    val keyword: String,
)
