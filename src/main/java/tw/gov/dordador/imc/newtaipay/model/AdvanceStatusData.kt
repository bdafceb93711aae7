/*
 * Payload that carries a single integer status, decoded from JSON.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class AdvanceStatusData(
    val status: Int
)
