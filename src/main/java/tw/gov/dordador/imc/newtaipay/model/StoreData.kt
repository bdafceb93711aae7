/*
 * Describes one store decoded from JSON: location, address, category, contact details, hours,
 * introduction and discount text.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is non-null, so a null id fails decoding; other fields accept null, and SerialName maps
 * snake_case keys.
 */
@Serializable
data class StoreData(
    val id: Int,
    val name: String?,
    val image: String?,
    val city: String?,
    val district: String?,
    val address: String?,
    @SerialName("is_recommend") val isRecommend: Boolean?,
    val longitude: Double?,
    val latitude: Double?,
    @SerialName("industry_type_name") val industryTypeName: String?,
    val distance: Double?,
    val phone: String?,
    val website: String?,
    @SerialName("business_hours") val businessHours: String?,
    val introduction: String?,
    @SerialName("discount_info") val discountInfo: String?,
)
