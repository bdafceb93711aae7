/*
 * Mail list reply: a BaseResponse carrying a BaseRecord of MailListItem entries.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class MailListResponse(
    val data: BaseRecord<MailListItem>
) : BaseResponse()
