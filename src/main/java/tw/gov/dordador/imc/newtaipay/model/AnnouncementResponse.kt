/*
 * Serializable response that nests one AnnouncementData under the data key and extends
 * BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class AnnouncementResponse(
    val data: AnnouncementData,
) : BaseResponse()
