package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * 檢查條款後，回傳的資料
 */
@Serializable
data class CheckTermsData(
    val isNeedAgree: Boolean
)
