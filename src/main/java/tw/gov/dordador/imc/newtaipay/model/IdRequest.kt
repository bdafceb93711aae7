package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * A request body carrying a single [id].
 *
 * @property id the ID sent with the request.
 */
@Serializable
data class IdRequest(
    val id: Int
) : RequestBody
