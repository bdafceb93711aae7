/*
 * Serializes a binding request in which both outward_no and consent_version are required non-null
 * strings.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EsgBindingRequest(
    @SerialName("outward_no") val outwardNo: String,
    @SerialName("consent_version") val consentVersion: String
) : RequestBody
