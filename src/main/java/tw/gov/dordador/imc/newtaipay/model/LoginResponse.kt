/*
 * Login reply that adds a required data payload to BaseResponse's fields.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val data: LoginData
) : BaseResponse()
