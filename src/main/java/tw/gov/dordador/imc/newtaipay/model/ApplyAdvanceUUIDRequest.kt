package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * Both ID images are required; driver license and health values may be null.
 */
@Serializable
data class ApplyAdvanceUUIDRequest(
    val idFront: String,
    val idBack: String,
    val driverFront: String?,
    val driverBack: String?,
    val health: String?
) : RequestBody
