/*
 * Response wrapper whose data field holds a BaseRecord of BindingListItem entries.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BindingListResponse(
    val data: BaseRecord<BindingListItem>
) : BaseResponse()
