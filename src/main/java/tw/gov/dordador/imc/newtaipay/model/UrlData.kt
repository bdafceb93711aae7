/*
 * Wraps a single required url string decoded from a JSON object.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class UrlData(
    val url: String,
)
