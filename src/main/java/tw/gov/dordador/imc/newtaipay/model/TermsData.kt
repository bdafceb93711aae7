/*
 * Serializable terms record with a numeric id, text content and a version string, all non-null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class TermsData(
    val id: Int,
    val content: String,
    val version: String,
)
