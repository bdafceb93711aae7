package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * The JSON key is the property name, so renaming carriedPassword changes the request body.
 */
@Serializable
data class UpdateCarrierPasswordRequest(
    val carriedPassword: String
) : RequestBody
