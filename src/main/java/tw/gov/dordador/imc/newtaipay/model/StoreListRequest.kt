package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 商家列表 request
 *
 * @param name 商家名稱
 * @param industryId 行業種類編號
 * @param longitude 使用者經度
 * @param latitude 使用者緯度
 * @param cameraLongitude 地圖位置
 * @param cameraLatitude 地圖位置
 * @param distance 距離
 * @param sort 排序
 * @param page 頁數
 * @param limit 預設一次20筆資料
 */
@Serializable
data class StoreListRequest(
    val name: String? = null,
    @SerialName("industry_id") val industryId: Int? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    @SerialName("camera_longitude") val cameraLongitude: Double? = null,
    @SerialName("camera_latitude") val cameraLatitude: Double? = null,
    val distance: Double? = null,
    val sort: Int = 0,
    val page: Int = 1,
    val limit: Int = 20,
    @SerialName("is_recommend") val isRecommend: Boolean? = null,
    @SerialName("has_discount") val hasDiscount: Boolean? = null,
)
