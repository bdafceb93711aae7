package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Sort of the point shop's products; the names are the server's values.
 */
@Serializable
enum class ProductSortType {
    default,
    asc,
    desc,
}
