package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * As a RequestBody subtype, this class must stay in this package and module.
 */
@Serializable
data class RenewBookRequest(
    val itemNumber: String
) : RequestBody
