package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Only id is non-null; location, distance and every text field may each be null.
 */
@Serializable
data class StoreData(
    val id: Int,
    val name: String?,
    val image: String?,
    val city: String?,
    val district: String?,
    val address: String?,
    val isRecommend: Boolean?,
    val longitude: Double?,
    val latitude: Double?,
    val industryTypeName: String?,
    val distance: Double?,
    val phone: String?,
    val website: String?,
    val businessHours: String?,
    val introduction: String?,
    val discountInfo: String?,
)
