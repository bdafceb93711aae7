/*
 * Pairs a url string with a text string; both are required when decoded.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class LinkValue (
    val url: String,
    val text: String
)
