package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * All three flags lack defaults, so decoding fails if any is absent.
 */
@Serializable
data class RegisterStatusData(
    val isRegister: Boolean,
    val isMobileVerified: Boolean,
    val isWalletPasswordSet: Boolean
)
