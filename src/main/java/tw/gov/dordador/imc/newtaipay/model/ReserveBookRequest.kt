package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * volumeNumber may be null; pickupLocationId and bibId are required strings.
 */
@Serializable
data class ReserveBookRequest(
    val pickupLocationId: String,
    val volumeNumber: String?,
    val bibId: String
) : RequestBody
