/*
 * Deserializes a push-list reply whose data field holds a BaseRecord of PushListItem.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class PushListResponse(
    val data: BaseRecord<PushListItem>
) : BaseResponse()
