package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * 搜尋
 */

@Serializable
data class SearchBookResponse(
    val data: BaseRecord<SearchBookItem>,
) : BaseResponse()
