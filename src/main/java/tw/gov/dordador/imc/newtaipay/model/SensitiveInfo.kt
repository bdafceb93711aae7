package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Only picture may be null; every other field must be present and non-null.
 */
@Serializable
data class SensitiveInfo(
    val account: String,
    val name: String,
    val nickname: String,
    val picture: String?,
    val username: String,
    val mobile: String,
    val email: String,
    val birthday: String,
    val address: ProfileAddress
)
