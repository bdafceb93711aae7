/*
 * Serializable user payload holding only a mobile string, required when decoding.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class LoginUserData(
    val mobile: String
)
