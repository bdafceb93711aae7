package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a partial or empty object still decodes.
 */
@Serializable
data class PageInfo(
    val currentPage: Int? = null,
    val lastPage: Int? = null,
    val perPage: Int? = null,
    val from: Int? = null,
    val to: Int? = null,
    val total: Int? = null,
)
