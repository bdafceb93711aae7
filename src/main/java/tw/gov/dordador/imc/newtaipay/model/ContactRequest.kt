package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * idNumber defaults to null, so callers may send only the contact phone.
 */
@Serializable
data class ContactRequest(
    val contactPhone: String,

    val idNumber: String? = null,
) : RequestBody
