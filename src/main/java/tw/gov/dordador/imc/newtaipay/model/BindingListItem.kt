/*
 * Serializable binding entry in which every field is nullable, so JSON null values are accepted.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class BindingListItem(
    val id: Int?,
    val vendor: BindingVendorType?,
    val name: String?,
    val img: String?
)
