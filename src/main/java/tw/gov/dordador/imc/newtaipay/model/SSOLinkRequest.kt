/*
 * Request body pairing an access token with a link type, which defaults to ONLINE_APPLY when not
 * passed.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SSOLinkRequest(
    @SerialName("access_token") val accessToken: String,
    @SerialName("link_type") val linkType: SSOLinkType = SSOLinkType.ONLINE_APPLY
) : RequestBody
