/*
 * Serializable category entry; code defaults to null when the JSON omits it.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoryItem(
    val id: Int,
    val name: String,
    val code: String? = null,
)
