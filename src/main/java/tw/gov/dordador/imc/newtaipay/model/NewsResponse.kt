package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * 最新消息
 */
@Serializable
data class NewsResponse(
    val data: BaseRecord<NewsInfo>
) : BaseResponse()
