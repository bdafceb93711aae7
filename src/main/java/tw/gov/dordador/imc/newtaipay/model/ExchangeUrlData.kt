/*
 * Holds a redirect URL, read from the JSON key redirect_url into url.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExchangeUrlData(
    @SerialName("redirect_url") val url: String
)
