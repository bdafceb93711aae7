package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Both fields have defaults, so an empty constructor means passwd with no password.
 */
@Serializable
data class VerifyWalletPwdRequest(
    val verifyType: VerifyWalletPwdType = VerifyWalletPwdType.passwd,
    val password: String? = null,
) : RequestBody
