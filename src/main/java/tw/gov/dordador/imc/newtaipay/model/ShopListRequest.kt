package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * page must always be set; limit falls back to 20 when omitted.
 */
@Serializable
data class ShopListRequest(
    val categoryId: Int?,
    val name: String?,
    val sort: ProductSortType?,
    val page: Int,
    val limit: Int = 20
) : RequestBody
