package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * 廣告項目資料模型
 * @property id 廣告編號
 * @property name 廣告名稱
 * @property img 路徑
 * @property link 廣告連結
 */
@Serializable
data class AdInfo(
    val id: Int,
    val name: String,
    val img: String,
    val link: String?,
)
