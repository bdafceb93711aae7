/*
 * Request body pairing a username, sent as preferred_username, with a send type.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForgetOTPRequest(
	@SerialName("preferred_username")
	val username: String?,
	val type: ForgetSendType
) : RequestBody
