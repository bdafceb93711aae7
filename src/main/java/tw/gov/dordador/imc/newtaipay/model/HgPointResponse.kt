/*
 * Wraps a single HgPointData object under the data key, extending BaseResponse.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class HgPointResponse(val data: HgPointData):BaseResponse()
