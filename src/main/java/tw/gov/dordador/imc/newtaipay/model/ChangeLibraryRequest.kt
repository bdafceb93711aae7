package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * The property name is the JSON key, so renaming it changes the request.
 */
@Serializable
data class ChangeLibraryRequest(
    val pickupLocationId: String,
) : RequestBody
