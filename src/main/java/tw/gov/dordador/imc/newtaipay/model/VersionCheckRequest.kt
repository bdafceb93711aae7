/*
 * Request body for a version check, carrying required platform, bundle identifier (sent as
 * bundle_id) and version strings.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VersionCheckRequest(
    val platform: String,
    @SerialName("bundle_id") val bundleId: String,
    val version: String,
) : RequestBody
