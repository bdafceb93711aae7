package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Both values are required, and each property name becomes its JSON key.
 */
@Serializable
data class ChangePwdRequest(
    val oldHashedPassword: String,
    val hashedPassword: String,
) : RequestBody
