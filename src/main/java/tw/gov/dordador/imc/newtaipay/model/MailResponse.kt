/*
 * Wraps a single MailData payload under the JSON key data.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class MailResponse(
    val data: MailData
): BaseResponse()
