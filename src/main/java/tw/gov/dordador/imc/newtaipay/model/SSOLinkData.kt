/*
 * Holds the single link string carried inside an SSOLinkResponse payload.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class SSOLinkData(
    val link: String
)
