package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 最新消息讀取
 */
@Serializable
data class NewsRequest(
    val placement: Int = 2,
    val page: Int = 1,
    val limit: Int = 5,
    val sort: SortType = SortType.desc,
    //消息類型
    val type: String? = null,
    //消息類型列表,多選
    val types: List<String>? = null,
    @SerialName("agency_id") val agencyId: Int? = null
)
