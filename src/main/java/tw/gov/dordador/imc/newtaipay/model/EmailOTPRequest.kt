/*
 * Serializable RequestBody carrying a single email string under the key email.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class EmailOTPRequest(
    val email: String
): RequestBody
