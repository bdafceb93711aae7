/*
 * Serializable version reply pairing a nullable version string with a nullable VersionStatus.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class VersionInfo(
    val version: String?,
    val status: VersionStatus?,
)
