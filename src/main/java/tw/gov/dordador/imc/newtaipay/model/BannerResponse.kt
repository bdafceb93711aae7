/*
 * Wraps banner records under data and inherits the shared response fields.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BannerResponse(val data: BaseRecord<BannerInfo>): BaseResponse()
