/*
 * Serializable response that extends BaseResponse and carries store list items wrapped in
 * BaseRecord.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class StoreListResponse (
    val data: BaseRecord<StoreListItem>,
): BaseResponse()
