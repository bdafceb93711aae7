/*
 * Wraps a BaseRecord of MailTypeItem entries under the JSON key data.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class MailTypeResponse(
    val data: BaseRecord<MailTypeItem>
): BaseResponse()
