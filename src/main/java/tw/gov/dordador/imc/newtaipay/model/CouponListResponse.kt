/*
 * Serializable response that carries a BaseRecord of CouponListItem entries under data, alongside
 * BaseResponse's inherited fields.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponListResponse(
    val data: BaseRecord<CouponListItem>
) : BaseResponse()
