package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 檢查條款後，回傳的資料
 */
@Serializable
data class CheckTermsData(
    @SerialName("is_need_agree") val isNeedAgree: Boolean
)
