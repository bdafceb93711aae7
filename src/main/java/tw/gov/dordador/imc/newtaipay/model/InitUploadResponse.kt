/*
 * Response to starting an upload, wrapping its InitUploadData under data.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
data class InitUploadResponse(
    val data: InitUploadData,
): BaseResponse()
