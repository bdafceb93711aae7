/*
 * Pagination metadata decoded from JSON; every field is nullable with a null default, so absent
 * keys decode without error.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PageInfo(
    @SerialName("current_page") val currentPage: Int? = null,
    @SerialName("last_page") val lastPage: Int? = null,
    @SerialName("per_page") val perPage: Int? = null,
    val from: Int? = null,
    val to: Int? = null,
    val total: Int? = null,
)
