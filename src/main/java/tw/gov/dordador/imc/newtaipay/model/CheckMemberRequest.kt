package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * username may be null but has no default, so callers must pass it.
 */
@Serializable
data class CheckMemberRequest(
    val username: String?
) : RequestBody
