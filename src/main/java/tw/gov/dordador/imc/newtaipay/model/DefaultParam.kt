/*
 * Serializable id and name pair, where both values are non-null and must be present when decoding.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class DefaultParam(
    val id: Int,
    val name: String,
)
