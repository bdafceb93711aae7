package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Both fields have no default, so decoding fails when either key is absent.
 */
@Serializable
data class HospitalListItem(
    // 行政區代碼
    val areaCode: String,
    // 醫療院所名稱
    val hospitalName: String
)
