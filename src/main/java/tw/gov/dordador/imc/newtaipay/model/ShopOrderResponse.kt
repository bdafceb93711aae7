/*
 * Response whose data field carries one order summary, or null.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class ShopOrderResponse(val data: ShopOrderData?) : BaseResponse()
