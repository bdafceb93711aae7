/*
 * Wraps a single CouponDetail under the JSON key data, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CouponDetailResponse(
    val data: CouponDetail
) : BaseResponse()
