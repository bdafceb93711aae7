/*
 * Serializable ad response pairing BaseResponse with a BaseRecord<AdInfo> data field.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class AdResponse(
    val data: BaseRecord<AdInfo>,
) : BaseResponse()
