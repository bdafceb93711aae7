package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Serialized as the request body; both fields are required and have no defaults.
 */
@Serializable
data class BindCarrierRequest(
    val carriedPhone: String,
    val carriedPassword: String,
): RequestBody
