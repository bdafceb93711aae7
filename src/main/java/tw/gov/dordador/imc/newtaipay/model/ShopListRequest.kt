/*
 * Request body for a page of shop items, optionally filtered and sorted; limit defaults to 20.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShopListRequest(
    @SerialName("category_id") val categoryId: Int?,
    val name: String?,
    val sort: ProductSortType?,
    val page: Int,
    val limit: Int = 20
) : RequestBody
