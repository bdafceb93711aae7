package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * 取得城市列表後，收到的資料
 */
@Serializable
data class CityItem(
    /** 城市名稱 */
    val name: String,
    /** 行政區列表 */
    val districts: List<DistrictItem>
)
