/*
 * Decodes a version check reply, carrying VersionInfo under data alongside whatever BaseResponse
 * adds.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class VersionResponse(
    val data: VersionInfo
) : BaseResponse()
