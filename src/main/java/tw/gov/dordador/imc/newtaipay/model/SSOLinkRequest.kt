package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Omitting linkType requests ONLINE_APPLY; kotlinx may then omit it from the JSON.
 */
@Serializable
data class SSOLinkRequest(
    val accessToken: String,
    val linkType: SSOLinkType = SSOLinkType.ONLINE_APPLY
) : RequestBody
