package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * 商家詳情 response
 */
@Serializable
data class StoreDetailResponse(
    val data: StoreData
) : BaseResponse()
