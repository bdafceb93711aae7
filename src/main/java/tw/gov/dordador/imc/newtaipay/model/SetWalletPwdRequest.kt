package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * The password string is serialized exactly as given.
 */
@Serializable
data class SetWalletPwdRequest(
    val password: String
) : RequestBody
