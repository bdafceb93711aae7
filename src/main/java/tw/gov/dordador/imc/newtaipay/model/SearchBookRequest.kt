/*
 * Request body pairing a sort key and a page number (default 1) with search criteria.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchBookRequest(
    val sort: String,
    val page: Int = 1,
    @SerialName("search_queries") val searchQueries: List<SearchBookQuery>
) : RequestBody
