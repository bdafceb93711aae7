package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 驗證問題
 */
@Serializable
data class QuestionDetail(
    val id: Int,
    @SerialName("municipality_id") val municipalityId: Int,
    val name: String,
    val type: Int,
    val tips: String? = null,
    val options: List<Option>? = null
)
