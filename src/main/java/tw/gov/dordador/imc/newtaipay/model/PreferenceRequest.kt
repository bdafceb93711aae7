/*
 * Serializable request body whose single preference field carries the list of preference items.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class PreferenceRequest(
    val preference: List<PreferenceRequestItem>
): RequestBody
