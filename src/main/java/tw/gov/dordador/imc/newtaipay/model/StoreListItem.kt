package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 商家列表項目 model
 */
@Serializable
data class StoreListItem(
    val id: Int,
    val name: String?,
    val image: String?,
    val city: String?,
    val district: String?,
    val address: String?,
    @SerialName("has_discount") val hasDiscount: Boolean?,           // 是否有發行優惠券
    @SerialName("is_recommend") val isRecommend : Boolean?,
    val longitude: Double,    // 經度
    val latitude: Double,  // 緯度
    @SerialName("industry_type_name") val industryTypeName: String?,
    val distance: Double? // 距離
)
