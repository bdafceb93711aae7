/*
 * Wraps shop list items, in a BaseRecord, under the JSON data key.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class ShopListResponse(
    val data: BaseRecord<ShopListItem>
) : BaseResponse()
