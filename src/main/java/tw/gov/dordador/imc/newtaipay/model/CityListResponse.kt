package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * 取得城市列表後，回應的結果
 */
@Serializable
data class CityListResponse(
    val data: BaseRecord<CityItem>
) : BaseResponse()
