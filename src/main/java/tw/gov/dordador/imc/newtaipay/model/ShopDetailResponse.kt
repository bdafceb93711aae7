/*
 * Wraps a single ShopDetail under the JSON key data.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class ShopDetailResponse(val data: ShopDetail) : BaseResponse()
