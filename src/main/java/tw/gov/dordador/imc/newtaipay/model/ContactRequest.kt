/*
 * Serializable request body carrying a required contact phone and an optional ID number.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactRequest(
    @SerialName("contact_phone") val contactPhone: String,

    @SerialName("id_number") val idNumber: String? = null,
) : RequestBody
