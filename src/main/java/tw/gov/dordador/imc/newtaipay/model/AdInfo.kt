package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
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
    @SerialName("image_url") val img: String,
    @SerialName("redirect_url") val link: String?,
)
