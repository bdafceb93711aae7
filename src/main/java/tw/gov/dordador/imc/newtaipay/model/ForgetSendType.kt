/*
 * Send channels, serialized as the lowercase strings email and sms.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ForgetSendType {
	@SerialName("email")
	EMAIL,
	@SerialName("sms")
	SMS,
}
