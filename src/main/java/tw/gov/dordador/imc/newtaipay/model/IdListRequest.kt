package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * A request body to represent a list of IDs.
 *
 * @property ids A list of IDs.
 */
@Serializable
data class IdListRequest(
    val ids: List<Int>
) : RequestBody
