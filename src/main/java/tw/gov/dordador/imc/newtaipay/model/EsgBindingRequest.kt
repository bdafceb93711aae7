package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Both fields are non-null, so every serialized request carries outwardNo and consentVersion.
 */
@Serializable
data class EsgBindingRequest(
    val outwardNo: String,
    val consentVersion: String
) : RequestBody
