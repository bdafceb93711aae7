package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * token and uid default to status and identifier, so callers can omit them.
 */
@Serializable
data class PayLinkRequest(

    val status: String,
    val identifier: String,
    val paymentType: Int,
    val twqrp: String? = null,
    val token: String = status,
    val deviceType: String = "04",
    val isMember: Int = 1,
    val uid: String = identifier,
) : RequestBody
