/*
 * One library entry; nameEn is read from the name_en JSON key, and all three fields are required.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LibraryItem(
    val id: String,
    val name: String,
    @SerialName("name_en") val nameEn: String
)
