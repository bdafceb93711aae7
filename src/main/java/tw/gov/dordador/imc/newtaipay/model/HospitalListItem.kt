/*
 * One hospital entry, read from the JSON keys area_code and hospital_name, both required strings.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HospitalListItem(
    // 行政區代碼
    @SerialName("area_code") val areaCode: String,
    // 醫療院所名稱
    @SerialName("hospital_name") val hospitalName: String
)
